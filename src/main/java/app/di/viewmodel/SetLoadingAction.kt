/*
 * Reloads the dashboard, passing true, and leaves the header flag untouched.
 */
package app.di.viewmodel

class SetLoadingAction(
    private val owner: TopHostViewModel
) : () -> Unit {
    override fun invoke() {
        owner.loadDashboard(true)
    }
}

/*
 * Shows the advantages header, then reloads the dashboard, passing true.
 */
package app.di.viewmodel

class RefreshDashboardAction(
    private val owner: TopHostViewModel
) : () -> Unit {
    override fun invoke() {
        owner.hasAdvantagesHeader.value = true
        owner.loadDashboard(true)
    }
}

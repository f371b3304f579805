/*
 * Sets the owner's loading flag when invoked.
 */
package app.filter

class MarkLoadingState(private val owner: HostViewModel) : () -> Unit {
    override fun invoke() {
        owner.isLoading = true
    }
}

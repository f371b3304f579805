/*
 * Commits the edited filter state as the applied filters, then clears the owner's loading flag.
 */
package app.filter

class ResetLoadingState(private val owner: HostViewModel) : () -> Unit {
    override fun invoke() {
        owner.apply {
            appliedFilters.value = filterState.value
            isLoading = false
        }
    }
}

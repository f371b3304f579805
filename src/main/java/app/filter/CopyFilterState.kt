/*
 * When invoked, resets both the editable filter state and the applied filters on the owner to
 * default bundles.
 */
package app.filter

class CopyFilterState(private val owner: HostViewModel) : () -> Unit {
    override fun invoke() {
        owner.apply {
            filterState.value = HostViewModel.defaultFilterBundle()
            appliedFilters.value = HostViewModel.defaultFilterBundle()
        }
    }
}

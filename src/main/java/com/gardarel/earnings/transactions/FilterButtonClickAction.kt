package com.gardarel.earnings.transactions

internal class FilterButtonClickAction(private val vm: HostPayoutsViewModel) : () -> Unit {
    override fun invoke() {
        // With no filter applied, every listing location starts out selected.
        val applied = vm.appliedFilterKeys.value?.takeIf { it.isNotEmpty() }
            ?: vm.listingLocations.value?.data?.map { it.locationKey }?.toSet()
            ?: emptySet()
        // Stays empty when neither a filter nor loaded locations exist.
        vm.filterSheetSelection.value = applied
    }
}

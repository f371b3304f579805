/*
 * Callbacks for sort-and-filter actions: rebinding distances and storage types, a don't-know
 * click, choosing a storage type and expanding a group.
 */
package com.gardarel.search.filters.combinedview

interface SortAndFilterClickDelegate {
    fun rebindStorageDistances()
    fun onClickDontKnow()
    fun onStorageTypeSelected(storageTypeOption: StorageTypeOption, disabled: Boolean)
    fun rebindStorageTypes()
    fun expand(group: SortAndFilterGroup)
}

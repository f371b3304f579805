/*
 * Stores the storage types fetched with both arguments null in storageTypesResult.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

private suspend fun VariationSubtabViewModelHelper.loadStorageTypes() {
    storageTypesResult.value = listingRepository.fetchStorageTypes(null, null)
}

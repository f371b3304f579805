/*
 * Stores the repository's features result in featuresResult, replacing any earlier value.
 */
package com.gardarel.listings.listingmgmttab.variationsubtab

private suspend fun VariationSubtabViewModelHelper.loadFeatures() {
    featuresResult.value = listingRepository.fetchFeatures()
}

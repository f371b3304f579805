/*
 * Suspending callable whose only work is calling sync on the injected ListingDetailViewModel.
 */
package com.gardarel.listings.questionnaire.preview

import v1.ListingDetailViewModel

class PreviewCoroutine(private val repository: ListingDetailViewModel)
{
    suspend operator fun invoke()
    {
        repository.sync()
    }
}

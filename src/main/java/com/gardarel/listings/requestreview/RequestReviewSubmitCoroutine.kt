/*
 * Callable object holding the review dialog's view model, invoked as a suspend function with a
 * coroutine scope supplied by the caller.
 */
package com.gardarel.listings.requestreview

import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import kotlinx.coroutines.CoroutineScope

internal class RequestReviewSubmitCoroutine(private val viewModel: RequestReviewDialogViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each path ends in a null dereference.
        val result: Resource = throw NullPointerException()
        // Splits a Success from any other Resource.
        when (result) {
            is Success -> throw NullPointerException()
            else -> throw NullPointerException()
        }
    }
}

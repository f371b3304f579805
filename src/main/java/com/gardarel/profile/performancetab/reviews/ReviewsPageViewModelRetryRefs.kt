/*
 * Each factory returns a lambda calling onRetryClicked, so all four retry entry points behave the
 * same whichever section or row uses them.
 */
package com.gardarel.profile.performancetab.reviews

internal fun ReviewsPageViewModel.addErrorOrLoadingRowRetry(): () -> Unit = {
    onRetryClicked()
}

internal fun ReviewsPageViewModel.refreshAvailableForPromptSectionRetry(): () -> Unit = {
    onRetryClicked()
}

internal fun ReviewsPageViewModel.refreshPostedReviewsSectionRetry(): () -> Unit = {
    onRetryClicked()
}

internal fun ReviewsPageViewModel.refreshPostedReviewsSectionRetryFromSecond(): () -> Unit = {
    onRetryClicked()
}

/*
 * Waits one second, then sets showPullRequest back to false.
 */
package com.gardarel.profile.performancetab.reviews

import kotlinx.coroutines.delay

internal suspend fun ReviewsPageViewModel.refreshShowPullRequest() {
    delay(1000)
    showPullRequest.value = false
}

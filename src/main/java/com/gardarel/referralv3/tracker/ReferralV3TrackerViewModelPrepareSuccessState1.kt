/*
 * Sets isRefreshing to true before refresh() runs, flagging a pull-to-refresh in progress.
 */
package com.gardarel.referralv3.tracker

internal fun ReferralV3TrackerViewModel.onPullRefreshRequested() {
    isRefreshing.value = true
    refresh()
}

/*
 * Marks refreshing before fetchData, as the error-state refresh does.
 */
package com.gardarel.referralv3.tracker

internal fun ReferralV3TrackerViewModel.onLoadingStateRefresh() {
    isRefreshing.value = true
    fetchData()
}

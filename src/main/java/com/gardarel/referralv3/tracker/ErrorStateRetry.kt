/*
 * Reloads through fetchData without setting the refreshing flag first.
 */
package com.gardarel.referralv3.tracker

internal fun ReferralV3TrackerViewModel.onErrorStateRetry() {
    fetchData()
}

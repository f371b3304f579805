/*
 * Only turns loading on by calling setLoading(true).
 */
package com.gardarel.listings.locationpage

internal suspend fun LocationPageViewModel.operationHelper() {
    setLoading(true)
}

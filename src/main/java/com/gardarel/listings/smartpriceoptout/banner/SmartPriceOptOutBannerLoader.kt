/*
 * Fetches whether the smart price update banner should show and turns the response into a banner
 * state, with a formatted end date and a click action that opens the returned URL.
 */
package com.gardarel.listings.smartpriceoptout.banner

import com.gardarel.listings.R
import com.gardarel.listings.smartpriceoptout.banner.SmartPriceOptOutBannerUseCaseHelper.BannerState
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.user.ShowSmartPriceUpdateBanner

internal class SmartPriceOptOutBannerLoader(private val helper: SmartPriceOptOutBannerUseCaseHelper) {
    suspend operator fun invoke() {
        // Only a Success response is handled; any other result leaves the banner state untouched.
        when (val response = helper.userRepository.getShowSmartPriceUpdateBanner()) {
            is Success -> {
                (response.value as ShowSmartPriceUpdateBanner).run {
                    // A null showBanner counts as false, so the banner is hidden.
                    if (showBanner == true) {
                        // Without an end date the banner falls back to the generic end-of-season text
                        val date = endDate?.toString("MMMM d, yyyy") ?: helper.context.getString(R.string.sp_education_end_of_season)
                        // With a null url the click does nothing.
                        val onClick: () -> Unit = { url?.let { helper.openUrl(it) } }
                        helper.bannerState.l(BannerState.Banner(date, onClick))
                    } else {
                        helper.bannerState.l(BannerState.Hidden)
                    }
                }
            }
        }
    }
}

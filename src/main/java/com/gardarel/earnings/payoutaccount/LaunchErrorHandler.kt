/*
 * Handles a failed launch: when no activity can take the intent it shows a banner dialog in the
 * fragment, and any other exception is only logged.
 */
package com.gardarel.earnings.payoutaccount

import android.content.ActivityNotFoundException
import app.banner.BannerDialogFragment

internal class LaunchErrorHandler(
    private val fragment: PayoutAccountFragment,
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        if (exception is ActivityNotFoundException) {
            BannerDialogFragment().show(
                fragment.childFragmentManager,
                "BrowserRequiredPromptDialog",
            )
        } else {
            fragment.logger.logException(exception)
        }
    }
}

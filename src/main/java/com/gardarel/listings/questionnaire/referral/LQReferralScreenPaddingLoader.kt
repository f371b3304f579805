/*
 * Reads a saved progress-bar height from private shared preferences, defaulting to 0 when none is
 * stored, and hands it to the padding callback.
 */
package com.gardarel.listings.questionnaire.referral

import android.content.Context

internal class LQReferralScreenPaddingLoader(
    private val context: Context,
    private val setProgressBarPadding: (Int) -> Unit,
) {
    suspend fun load() {
        val savedPadding = context.getSharedPreferences("lq_data_pref", Context.MODE_PRIVATE)
            .getInt("lq_data_pref_prog_height", 0)
        setProgressBarPadding(savedPadding)
    }
}

/*
 * Reads the stored progress-bar height from the lq_data_pref preferences, using 0 when none is
 * saved, and passes it to the callback.
 */
package com.gardarel.listings.questionnaire.spacetraceeducation

import android.content.Context

suspend fun loadProgressBarPadding(context: Context, setProgressBarPadding: (Int) -> Unit) {
    val progressHeight = context
        .getSharedPreferences("lq_data_pref", Context.MODE_PRIVATE)
        .getInt("lq_data_pref_prog_height", 0)
    setProgressBarPadding(progressHeight)
}

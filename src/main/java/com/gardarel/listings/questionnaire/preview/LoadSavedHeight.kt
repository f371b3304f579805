/*
 * Reads a stored integer height from private shared preferences (0 when absent) and passes it
 * straight to the callback.
 */
package com.gardarel.listings.questionnaire.preview

import android.content.Context

class LoadSavedHeight(private val context: Context, private val onHeightLoaded: (Int) -> Unit) {

    fun run() {
        val savedHeight = context.getSharedPreferences("lq_data_pref", 0)
            .getInt("lq_data_pref_prog_height", 0)
        onHeightLoaded(savedHeight)
    }

}

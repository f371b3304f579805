/*
 * Reads the stored prog height from private preferences and passes it to onResult, or 0 if unset.
 */
package com.gardarel.listings.questionnaire.valrebex

import android.content.Context

internal suspend fun ReadProgHeight(
    context: Context,
    onResult: (Int) -> Unit
) {
    val preferences = context.getSharedPreferences(
        "lq_data_pref",
        Context.MODE_PRIVATE
    )
    val key = preferences.getInt("lq_data_pref_prog_height", 0)
    onResult(key)}

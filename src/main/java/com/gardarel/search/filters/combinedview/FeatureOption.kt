/*
 * Serializable option with a mutable enabled flag and a title resource. onRadioCheck overwrites
 * the flag, and getTitle resolves the title through a Context.
 */
package com.gardarel.search.filters.combinedview

import android.content.Context
import androidx.annotation.StringRes
import java.io.Serializable

sealed class FeatureOption private constructor(var enabled: Boolean, @StringRes val title:Int): Serializable {
    fun getTitle(context: Context): String {
        return context.getString(title)
    }

    fun onRadioCheck(enabled: Boolean) {
        this.enabled = enabled
    }
}

/*
 * Pairs a divider inset dimension resource with a colour int.
 */
package com.gardarel.utils.ui.epoxy

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

data class DividerInsetConfiguration(
    @DimenRes private val insetMargin: Int,
    @ColorInt val insetColor: Int,
) {
    /**
     * getDimension gives float pixels, and toInt truncates, so 12.75 becomes 12.
     */
    fun getInsetMargin(context: Context) = context.resources.getDimension(insetMargin).toInt()
}

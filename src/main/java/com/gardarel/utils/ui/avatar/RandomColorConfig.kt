package com.gardarel.utils.ui.avatar

import kotlin.math.abs

class RandomColorConfig(val textColor: Int, val backgroundColorList: IntArray) : SkittleColorConfig {

    override fun getInitialsTextColor(): Int = textColor

    /**
     * abs turns a negative remainder into a valid index; an empty list throws ArithmeticException.
     */
    override fun getBackgroundColor(initials: String): Int {
        // The same initials always map to the same background color
        return backgroundColorList[abs(initials.hashCode() % backgroundColorList.size)]
    }
}

/*
 * Contract for reading, listing and applying night modes. ThemeMode pairs a mode value with the
 * string resource that labels it. Calling applyMode with no argument reapplies the stored mode.
 */
package com.gardarel.utils

import androidx.annotation.StringRes

interface ThemeManager {
    class ThemeMode(val mode: Int, @StringRes val optionTextResId: Int)

    val storedNightMode: ThemeMode
    val availableModes: List<ThemeMode>
    val isDarkMode: Boolean

    fun applyMode(themeMode: ThemeMode = storedNightMode)
}

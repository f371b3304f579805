/*
 * Maps the app's theme choices onto AppCompat night modes, saving the chosen mode as an int in the
 * Store and applying it only when the FFDarkTheme remote flag is on. storedNightMode reads that
 * int back and matches it against availableModes, while isDarkMode reports what the current
 * Resources configuration shows, which can differ from the stored choice.
 */
package com.gardarel.android.helper

import android.content.res.Configuration
import android.content.res.Resources

import androidx.appcompat.app.AppCompatDelegate

import com.gardarel.android.R
import com.gardarel.models.AppConfig
import com.gardarel.repositories.Store
import com.gardarel.utils.toBoolean
import com.gardarel.utils.ThemeManager
import com.gardarel.utils.abtest.RemoteConfigKey
import com.gardarel.utils.abtest.RemoteConfigRepository

import javax.inject.Inject

private const val NIGHT_MODE_PREF_KEY = "ThemeNightMode"

class ThemeManagerImpl @Inject constructor(
    private val resources: Resources,
    private val store: Store,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val appConfig: AppConfig,
) : ThemeManager {

    private val followSystemMode =
        ThemeManager.ThemeMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.string.theme_use_system_default)
    private val autoBatteryMode =
        ThemeManager.ThemeMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, R.string.theme_set_by_battery_saver)
    private val lightMode = ThemeManager.ThemeMode(AppCompatDelegate.MODE_NIGHT_NO, R.string.theme_light)
    private val darkMode = ThemeManager.ThemeMode(AppCompatDelegate.MODE_NIGHT_YES, R.string.theme_dark)

    /**
     * This must stay declared after the four ThemeMode fields: Kotlin initializes properties in
     * order, so moving it up would make getDefaultThemeMode return a field that is still null.
     */
    override val availableModes = listOf(
        getDefaultThemeMode(),
        lightMode,
        darkMode
    )

    override val isDarkMode: Boolean get() {
        // uiMode packs the type and night bits together; for example, 0x21 masked with 0x30 gives
        // 0x20, which is UI_MODE_NIGHT_YES.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    override fun applyMode(themeMode: ThemeManager.ThemeMode) {
        // The choice is saved even when the flag forces light mode, so a later call after the flag
        // turns on can still apply it.
        store.set(NIGHT_MODE_PREF_KEY, themeMode.mode)
        if (remoteConfigRepository.getRemoteConfigValue(RemoteConfigKey.FFDarkTheme).toBoolean()) {
            AppCompatDelegate.setDefaultNightMode(themeMode.mode)
        } else {
            AppCompatDelegate.setDefaultNightMode(lightMode.mode)
        }
    }

    override val storedNightMode: ThemeManager.ThemeMode get() {
        val default = getDefaultThemeMode()
        val storedMode = store.getInt(NIGHT_MODE_PREF_KEY, default.mode)
        // A stored mode not in availableModes, such as MODE_NIGHT_AUTO_BATTERY read on an API 29
        // device, finds no match and yields the default.
        return availableModes.firstOrNull { it.mode == storedMode } ?: default
    }

    // Following the system theme needs API 29; older devices fall back to the battery saver setting
    private fun getDefaultThemeMode(): ThemeManager.ThemeMode =
        if (appConfig.SDK_INT >= 29) followSystemMode else autoBatteryMode
}

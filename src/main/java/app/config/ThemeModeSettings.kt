/*
 * Offers the app's night-mode choices as a picker and keeps the chosen mode in preferences under
 * ThemeNightMode. The option list is fixed at construction from buildInfo.count, and the saved
 * value is looked up only within that list. select stores the choice, then applies it to
 * AppCompatDelegate depending on a remote dark theme flag.
 */
package app.config

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import animation.Picker
import app.models.ListingFormState
import app.remoteconfig.FeatureFlag
import app.remoteconfig.RemoteConfigRepository
import app.review.UserPreferences
import com.gardarel.js.R

class ThemeModeSettings(
    val resources: Resources,
    val preferences: UserPreferences,
    val settingsStore: RemoteConfigRepository,
    val buildInfo: ListingFormState
) : Picker {
    val systemDefaultOption = Picker.Range(
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
        R.string.theme_use_system_default
    )

    val batterySaverOption = Picker.Range(
        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY,
        R.string.theme_set_by_battery_saver
    )
    val lightOption = Picker.Range(
        AppCompatDelegate.MODE_NIGHT_NO,
        R.string.theme_light
    )
    val darkOption = Picker.Range(
        AppCompatDelegate.MODE_NIGHT_YES,
        R.string.theme_dark
    )
    /**
     * Below 29 the first option is battery saver, and otherwise it is follow system. For example,
     * a count of 28 gives battery saver, light, dark.
     */
    val themeModes: List<Picker.Range> =
        arrayOf(
            if (buildInfo.count < 29
            ) batterySaverOption else systemDefaultOption,
            lightOption,
            darkOption
        ).toList()
    /**
     * True when the current configuration is in night mode.
     */
    override fun isLoaded(): Boolean =
        (resources.configuration.uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES
    override fun isEmpty(): Boolean {
            val preferredTheme: Picker.Range? = getSavedThemeMode()
            // A saved light choice gives false and a saved dark choice gives true. With nothing
            // saved, or a follow-system or battery-saver choice, the current configuration
            // decides.
            return if (preferredTheme == null) isLoaded() else if (preferredTheme == lightOption) false else if (preferredTheme == darkOption) true else isLoaded()
        }

    override fun select(themeMode: Picker.Range) {
        val mode: Int = themeMode.start
        // The mode is saved before the flag check, so it is remembered even while light mode is
        // forced.
        preferences.prefs.edit().putInt("ThemeNightMode", mode).apply()
        // The chosen mode is applied only while the dark theme flag is on; otherwise light mode is used.
        val flag = settingsStore.getIntConfig(FeatureFlag.DarkThemeFlag.INSTANCE)
        if (flag == 1) {
            AppCompatDelegate.setDefaultNightMode(mode)
        } else AppCompatDelegate.setDefaultNightMode(lightOption.start)
    }

    override fun getSelected(): Picker.Range {
            // With nothing saved, this falls back to the same first option that themeModes was
            // built with.
            var value: Picker.Range? = getSavedThemeMode()
            if (value == null) {
                value =
                    if (buildInfo.count >= 29) systemDefaultOption else batterySaverOption
            }
            return value
        }

    override fun getItems(): List<Picker.Range> = themeModes

    fun getSavedThemeMode(): Picker.Range? {
        // A mode saved under one option list but missing from this one, such as battery saver
        // after count reaches 29, returns null.
        val mode = preferences.prefs.getInt("ThemeNightMode", -100)
        return themeModes.firstOrNull { it.start == mode }
    }
}

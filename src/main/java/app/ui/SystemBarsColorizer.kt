/*
 * Applies colors and light-bar appearance to the window's status and navigation bars. Each apply
 * method first sets the appearance flag through the helper's controller, then reads it back. If
 * light bars were requested but the flag does not read true, the color is passed through the
 * caller's transform before being written as ARGB.
 */
package app.ui

import android.os.Build
import android.view.View
import android.view.Window
import insets.StatusBarHelper
import graphics.Color2
import graphics.toArgb

class SystemBarsColorizer(view: View, val window: Window?) :
    SystemBarsController {

    /**
     * This is null when there is no window, which makes every controller access below do nothing.
     */
    val statusBarHelper = window?.let { StatusBarHelper(view, it) }

    override fun applyNavigationBar(
        color: Long,
        lightBars: Boolean,
        enforceContrast: Boolean,
        transformColorForLightContent: (Color2) -> Color2
    ) {
        statusBarHelper?.controller?.isAppearanceLightNavigationBars = lightBars
        // Navigation bar contrast enforcement exists only from API 29 (Q), so older versions skip
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && window != null) {
            window.isNavigationBarContrastEnforced = enforceContrast
        }

        window?.navigationBarColor = run {
            var colorToSet = color
            // The read-back also fails when the helper or controller is null. In that case the
            // transformed color, for example ScrimDefaults.darkenTransform's, is used instead of
            // the raw one.
            if (lightBars && statusBarHelper?.controller?.isAppearanceLightNavigationBars != true) {
                colorToSet = transformColorForLightContent(Color2(colorToSet)).value
            }
            Color2(colorToSet)
        }.toArgb()
    }

    override fun applyStatusBar(
        color: Long,
        lightBars: Boolean,
        transformColorForLightContent: (Color2) -> Color2
    ) {
        statusBarHelper?.controller?.isAppearanceLightStatusBars = lightBars
        window?.statusBarColor = run {
            var colorToSet = color
            if (lightBars && statusBarHelper?.controller?.isAppearanceLightStatusBars != true) {
                colorToSet = transformColorForLightContent(Color2(colorToSet)).value
            }
            Color2(colorToSet)
        }.toArgb()
    }
}

package splash

import androidx.core.splashscreen.SplashScreen

/**
 * The splash screen's keep-on-screen condition: it lets the system splash go with the first frame,
 * since the splash activity routes on as soon as the user is loaded.
 */
class SplashStartEvent : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = false
}

package app.events

import io.AccountGroup
import io.Screen

/** Screens of the host's main-screen tabs. */
object MainTabScreens {
    val ACCOUNT_SCREEN = Screen("account tab", AccountGroup.instance)
}

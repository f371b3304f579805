package app.navigation2

import com.gardarel.android.ui.home.HomeTabItem

/** The fragment tags of the main screen's tabs. */
object ScreenNames {
    fun fragmentTag(screen: HomeTabItem) = "bottomNavigation#${screen.tabId}"
}

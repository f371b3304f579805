/*
 * Shows the home tab badge only for true; null or false hides it.
 */
package app.home

import com.gardarel.android.ui.home.MainActivity

class OnlineStatusObserver(private val activity: MainActivity) : Function1<Boolean?, Unit> {
    override fun invoke(isOnline: Boolean?) {
        activity.homeTabBadge?.setVisible(isOnline == true)
    }
}

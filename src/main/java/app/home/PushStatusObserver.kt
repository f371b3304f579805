/*
 * Shows the account tab badge for true and hides it for null or false.
 */
package app.home

import com.gardarel.android.ui.home.MainActivity

class PushStatusObserver(private val activity: MainActivity) : Function1<Boolean?, Unit> {
    override fun invoke(isPushing: Boolean?) {
        activity.accountTabBadge?.setVisible(isPushing == true)
    }
}

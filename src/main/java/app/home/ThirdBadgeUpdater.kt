/*
 * Shows the earnings tab badge for a positive count and hides it otherwise, then writes the count
 * as its number, so a hidden badge still holds 0.
 */
package app.home

import com.gardarel.android.ui.home.MainActivity

class ThirdBadgeUpdater(
    private val activity: MainActivity
) : Function1<Int?, Unit> {

    override fun invoke(count: Int?) {
        val hostBadge = activity.earningsTabBadge
        if (hostBadge != null) {
            hostBadge.isVisible = count!! > 0
        }
        activity.earningsTabBadge?.number = count!!

    }

}

/*
 * Shows the listings tab badge for a positive count and hides it otherwise, without writing a
 * number onto it; an absent badge is left alone.
 */
package app.home

import com.gardarel.android.ui.home.MainActivity

class FirstBadgeUpdater(
    private val activity: MainActivity
) : Function1<Int?, Unit> {

    override fun invoke(count: Int?) {
        val ordersTabBadge = activity.listingsTabBadge
        if (ordersTabBadge != null) {
            ordersTabBadge.isVisible = count!! > 0
        }

    }

}

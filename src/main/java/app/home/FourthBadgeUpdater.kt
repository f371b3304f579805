/*
 * Shows the resources tab badge for a positive count and hides it otherwise, then writes the count
 * as its number, so a hidden badge still holds 0.
 */
package app.home

import com.gardarel.android.ui.home.MainActivity

class FourthBadgeUpdater(
    private val activity: MainActivity
) : Function1<Int?, Unit> {

    override fun invoke(count: Int?) {
        val searchBadge = activity.resourcesTabBadge
        if (searchBadge != null) {
            searchBadge.isVisible = count!! > 0
        }
        activity.resourcesTabBadge?.number = count!!

    }

}

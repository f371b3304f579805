/*
 * Shows the reservations tab badge for a positive count and hides it otherwise, then writes the
 * count as its number, so a hidden badge still holds 0.
 */
package app.home

import com.gardarel.android.ui.home.MainActivity

class SecondBadgeUpdater(
    private val activity: MainActivity
) : Function1<Int?, Unit> {

    override fun invoke(count: Int?) {
        val reservationsBadge = activity.reservationsTabBadge
        if (reservationsBadge != null) {
            reservationsBadge.isVisible = count!! > 0
        }
        activity.reservationsTabBadge?.number = count!!

    }

}

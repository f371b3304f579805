/*
 * Closes the fragment's host activity when it receives true; a false value leaves the screen as it
 * is.
 */
package app.reservation.loading

import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragment

class FinishOnTrueObserver(
    private val fragment: ReservationInitialLoadingFragment
) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        if (t) {
            fragment.requireActivity().finish()
        }
    }
}

/*
 * Routes one view click by kind. Kind 0 runs the reservation activity's back handling, and any
 * other kind collapses a bottom sheet.
 */
package app.reservation

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gardarel.listings.reservation.ReservationActivity

class ReservationClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    companion object {
        private const val NO_FLAGS: Int = 0
    }

    override fun onClick(v: View?) {
    // Kind 0 needs a ReservationActivity as target and any other kind needs a BottomSheetBehavior,
    // or the cast throws ClassCastException.
    when (kind) {
      NO_FLAGS -> onBackClick(v)
      else -> onCollapseClick(v)
    }
  }

private fun onBackClick(v: View?) {
    (target as ReservationActivity).onBackPressed()
}

private fun onCollapseClick(v: View?) {
    (target as BottomSheetBehavior<*>).state = BottomSheetBehavior.STATE_COLLAPSED
}
}

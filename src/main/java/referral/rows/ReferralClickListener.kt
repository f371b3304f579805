/*
 * Dispatches a click by the id given at construction: id 0 sends a copy click to the link row's
 * delegate, and any other id collapses a bottom sheet.
 */
package referral.rows

import com.google.android.material.bottomsheet.BottomSheetBehavior

 class ReferralClickListener(private val target: Any?,
                                          private val id: Int) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (id) {
            0 -> {
                // Throws if target is null or of another type.
                val castedTarget = target as ReferralLinkRowModel
                castedTarget.clickDelegate.onCopyClick()
            }
            else -> {
                val castedTarget = target as BottomSheetBehavior<android.view.View?>
                castedTarget.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

}

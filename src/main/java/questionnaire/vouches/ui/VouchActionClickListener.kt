/*
 * Routes one click handler by an integer kind: kind 0 opens the fragment's vouch URL through its
 * app coordinator, and any other kind passes 4 to a bottom sheet behavior.
 */
package questionnaire.vouches.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gardarel.listings.questionnaire.vouches.LQVouchesFragment

internal class VouchActionClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every kind other than 0 takes the else branch, so the target must then be a
        // BottomSheetBehavior or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val fragment = target as LQVouchesFragment
                fragment.appCoordinator.openWebPage(
                    fragment.requireContext(),
                    fragment.neighborURLHelper.buildVouchUrl(),
                    false,
                    true,
                )
            }

            else -> {
                // 4 is BottomSheetBehavior.STATE_COLLAPSED
                (target as BottomSheetBehavior<*>).J(4)
            }
        }
    }
}

/*
 * Expands the sheet by setting state 3, BottomSheetBehavior.STATE_EXPANDED, in a callback given to
 * h2_2.a for the tips root view, which inflates binding first if needed.
 */
package app.ui.tips

import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import qd.h2_2

class AttachBehaviorRunnable(
    private val owner: CaptureTipsSheet,
    private val behavior: BottomSheetBehavior<LinearLayout>
) : Runnable {
    override fun run() {
        val root = owner.binding.root
        h2_2.a(root) {
            behavior.state = 3
        }
    }
}

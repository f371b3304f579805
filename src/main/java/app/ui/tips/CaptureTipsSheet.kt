/*
 * Inflates the capture tips layout into the given ConstraintLayout and binds its required child
 * views the first time binding is read. Every later access reuses that binding, and hide also
 * reads it, so calling hide first still inflates and attaches the layout. When visible is set,
 * hide collapses the bottom sheet inside an m0_2.j callback on the root and then passes null to
 * m0_2.j for it. When it is not set, hide passes null straight away.
 */
package app.ui.tips

import a4.h_2
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView
import databinding.CaptureTipsBinding
import k3.m0_2

class CaptureTipsSheet(
    private val root: ConstraintLayout
) {
    var visible = false
    var autoRemove = false

    /**
     * The lookups run in a fixed order, and each first stores its id in missingId, so the
     * exception names the first absent view. content_container must exist but is not kept in the
     * binding.
     */
    val binding: CaptureTipsBinding by lazy {
        val inflater = LayoutInflater.from(root.context)
        val view = inflater.inflate(R.layout.pi2_governmentid_capture_tips, root, false)
        // Inflating with root but attachToRoot false builds layout params from root, and the view
        // is then added to root by hand.
        root.addView(view)
        // id of the first required child that is missing, reported when binding fails
        var missingId = R.id.bottom_sheet
        val bottomSheet = h_2.b(view, R.id.bottom_sheet) as LinearLayout?
        if (bottomSheet != null) {
            missingId = R.id.button
            val button = h_2.b(view, R.id.button) as Button?
            if (button != null) {
                missingId = R.id.content_container
                if (h_2.b(view, R.id.content_container) as ConstraintLayout? != null) {
                    missingId = R.id.illustration
                    val illustration = h_2.b(view, R.id.illustration) as ThemeableLottieAnimationView?
                    if (illustration != null) {
                        missingId = R.id.prompt
                        val prompt = h_2.b(view, R.id.prompt) as TextView?
                        if (prompt != null) {
                            missingId = R.id.shadow
                            val shadow = h_2.b(view, R.id.shadow) as View?
                            if (shadow != null) {
                                missingId = R.id.tips
                                val tips = h_2.b(view, R.id.tips) as TextView?
                                if (tips != null) {
                                    missingId = R.id.title
                                    val title = h_2.b(view, R.id.title) as TextView?
                                    if (title != null) {
                                        // view is cast to FrameLayout, so a layout whose root view
                                        // has another type throws ClassCastException here.
                                        return@lazy CaptureTipsBinding(
                                            view as FrameLayout,
                                            bottomSheet,
                                            button,
                                            illustration,
                                            prompt,
                                            shadow,
                                            tips,
                                            title
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line runs only when a lookup returned null. For example, if prompt is absent,
        // missingId is still R.id.prompt.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun hide() {
        val target = binding.root
        if (visible) {
            m0_2.j(target) {
                val sheet = BottomSheetBehavior.from(binding.bottomSheet)
                // State 4 is BottomSheetBehavior.STATE_COLLAPSED, and the nested null call comes
                // after the collapse inside the same callback.
                sheet.state = 4
                val card = binding.root
                m0_2.j(card, null)
            }
        } else {
            // The sheet is not shown, so no collapse is needed before the null call.
            m0_2.j(target, null)
        }
    }
}

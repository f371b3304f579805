/*
 * When invoked, applies the QR code component's optional margin and horizontal position to its
 * ImageView; each part is skipped when its style value is null.
 */
package app.imagefactory

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements
import viewstyle.ViewStyleApplier

internal class QrCodeStyleAction(private val code: UiComponent.QRCode, private val imageView: ImageView) : () -> Unit {
    override fun invoke() {
        val style = code.e
        val margin = style?.d?.b?.b
        if (margin != null) {
            ViewStyleApplier.apply(imageView, margin)
        }
        val layoutParams = imageView.layoutParams
        val position = style?.c?.b?.b
        // Position is honoured only inside a ConstraintLayout; in other parents it is ignored.
        if (position != null && layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            // START, CENTER and END map to bias 0, 0.5 and 1; width becomes WRAP_CONTENT so a
            // narrower view has room to shift.
            layoutParams.horizontalBias = when (position) {
                StyleElements.PositionType.START -> 0.0f
                StyleElements.PositionType.CENTER -> 0.5f
                StyleElements.PositionType.END -> 1.0f
            }
        }
        imageView.layoutParams = layoutParams
    }
}

/*
 * Lays out the preview image view from the combined preview's style: margin first, then width and
 * height, then horizontal bias within a ConstraintLayout parent. Width and height are passed to
 * applyWidth and applyHeight even when the style is null.
 */
package app.imagefactory

import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.PositionType
import d20.applyHeight
import d20.applyWidth
import d20.setMargin
import q10.CombinedPreviewBinding

internal class ImagePreviewLayoutBinder(
    private val imageHolder: CombinedPreviewBinding,
    private val preview: UiComponent.CombinedStepImagePreview,
) : () -> Unit {
    override fun invoke() {
        val imageView = imageHolder.imageView
        val styles = preview.style
        if (styles != null) {
            styles.margin?.margin?.dpSize?.let { imageView.setMargin(it) }
        }

        imageView.applyWidth(styles?.width?.width?.size)
        imageView.applyHeight(styles?.height?.height?.size)

        // Set horizontal bias
        val layoutParams = imageView.layoutParams
        // Bias is set only when the view has ConstraintLayout params; START maps to 0, CENTER to
        // 0.5 and END to 1.
        styles?.justify?.justify?.type?.let { gravity ->
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.horizontalBias =
                    when (gravity) {
                        PositionType.START -> 0.0f
                        PositionType.CENTER -> 0.5f
                        PositionType.END -> 1.0f
                    }
            }
        }
        // Reassigning the params makes the view request a new layout, so a changed bias takes
        // effect; this runs even without a justify value.
        imageView.layoutParams = layoutParams
    }
}

/*
 * Shows a local placeholder drawable in the preview image view after applying the remote image
 * component's styles, stretching it to fill the view.
 */
package app.imagefactory

import android.widget.ImageView
import app.ui.styling.applyRemoteImageStyles
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import q10.CombinedPreviewBinding

/**
 * @param placeholderRes: Resource ID that's set on the image view
 */
internal class ImageResourceBinder(
    private val imageHolder: CombinedPreviewBinding,
    private val remoteImage: UiComponent.RemoteImage,
    private val placeholderRes: Int,
) : () -> Unit {
    override fun invoke() {
        val imageView = imageHolder.imageView
        imageView.applyRemoteImageStyles(remoteImage)
        imageView.setImageResource(placeholderRes)
        // FIT_XY scales each axis independently, so the drawable's aspect ratio may not be kept.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.adjustViewBounds = true
    }
}

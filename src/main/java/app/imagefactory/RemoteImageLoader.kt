/*
 * Applies the remote image component's styles to the preview image view, then builds a loader and
 * a request targeting that view for the component's URL and submits the request. Both objects are
 * built from the view's context on every invoke, so nothing is shared between calls.
 */
package app.imagefactory

import app.ui.styling.applyRemoteImageStyles
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import q10.CombinedPreviewBinding

internal class RemoteImageLoader(
    private val imageHolder: CombinedPreviewBinding,
    private val remoteImage: UiComponent.RemoteImage,
) : () -> Unit {
    override fun invoke() {
        val imageView = imageHolder.imageView
        imageView.applyRemoteImageStyles(remoteImage)
        val imageUrl = remoteImage.attributes.url
        // Fixed at 0 and passed to j8.v_2.a_2 when the request is built.
        val cornersRadius = 0
        val imageLoader =
            h8.h_2.a_2(imageView.context)
                .apply {
                    b(100)
                    b(500)
                }
                .a()
        val imageRequest =
            s8.h_2.a_2(imageView.context)
                .apply {
                    c = imageUrl
                    f(imageView)
                    l = j8.v_2.a_2(cornersRadius)
                }
                .a()
        imageLoader.c(imageRequest)
    }
}

/*
 * Styles the preview image view from the remote image component and then loads the component's URL
 * into it. Unlike RemoteImageLoader, j8.v_2.a_2(0) is added to list e of the object built by
 * h8.b_2.a_2, which is set on the loader builder instead of on the request.
 */
package app.imagefactory

import app.ui.styling.applyRemoteImageStyles
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import q10.CombinedPreviewBinding

internal class TransformedImageLoader(
    private val imageHolder: CombinedPreviewBinding,
    private val remoteImage: UiComponent.RemoteImage,
) : () -> Unit {
    override fun invoke() {
        val imageView = imageHolder.imageView
        imageView.applyRemoteImageStyles(remoteImage)
        // The safe call means null attributes give a null URL to the request instead of failing
        // here.
        val imageUrl = remoteImage.attributes?.url
        val imageLoader = h8.h_2.a_2(imageView.context)
            .apply {
                c = h8.b_2.a_2()
                    .apply { e.add(j8.v_2.a_2(0)) }
                    .c()
                b(100)
                b(500)
            }
            .a()
        val imageRequest = s8.h_2.a_2(imageView.context)
            .apply {
                c = imageUrl
                f(imageView)
            }
            .a()
        imageLoader.c(imageRequest)
    }
}

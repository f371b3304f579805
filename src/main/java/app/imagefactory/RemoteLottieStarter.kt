/*
 * Applies the remote image component's styles to the holder's Lottie view and then plays its
 * animation with endless repeats, each repeat restarting from the beginning.
 */
package app.imagefactory

import app.ui.styling.applyRemoteImageStyles
import com.airbnb.lottie.LottieDrawable
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import q10.LottieViewHolder

internal class RemoteLottieStarter(
    private val lottieHolder: LottieViewHolder,
    private val remoteImage: UiComponent.RemoteImage,
) : () -> Unit {
    override fun invoke() {
        val lottieSticker = lottieHolder.lottieView

        lottieSticker.applyRemoteImageStyles(remoteImage)

        lottieSticker.repeatMode = LottieDrawable.RESTART
        lottieSticker.repeatCount = LottieDrawable.INFINITE
        lottieSticker.playAnimation()
    }
}

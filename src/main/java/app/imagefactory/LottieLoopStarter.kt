/*
 * Styles the holder's Lottie view from the remote image component, then starts its animation
 * looping forever and restarting from the first frame each cycle; styling happens before playback
 * begins.
 */
package app.imagefactory

import app.ui.styling.applyRemoteImageStyles
import com.airbnb.lottie.LottieDrawable
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import q10.LottieViewHolder

internal class LottieLoopStarter(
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

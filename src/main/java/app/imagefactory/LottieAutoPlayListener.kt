/*
 * Starts the holder's animation view playing whenever Lottie reports a composition loaded, without
 * checking whether the composition is null.
 */
package app.imagefactory

import animations.LottieViewHolder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener

class LottieAutoPlayListener(
  val holder: LottieViewHolder,
) : LottieOnCompositionLoadedListener {

  override fun onCompositionLoaded(composition: LottieComposition?) {
    holder.animationView.playAnimation()
  }
}

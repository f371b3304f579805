/*
 * Supplies a Lottie animation value on each request, ignoring the frame info and resolving the
 * theme's colorPrimary attribute from the fragment's root view context at call time.
 */
package app.selfie

import app.theme.ThemeColors
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.gardarel.js.R

class PrimaryColorValueCallback(
  val fragment: MapContentKt
) : SimpleLottieValueCallback<Any> {
  override fun getValue(info: LottieFrameInfo<Any>): Any =
    ThemeColors.resolveColor(fragment.binding.root.context, R.attr.colorPrimary)
}

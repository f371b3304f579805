package app.imagefactory

import android.view.View
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import units.DpConverter

/**
 * Sets the view's height from the spacer's style, else from its "px" height attribute, never below 1.
 */
class SpacerHeightUpdate(
  val view: View,
  val spacer: UiComponent.Spacer,
) : (() -> Unit) {
  override operator fun invoke() {
    val layoutParams = view.layoutParams
    // Style height goes through DpConverter. An attribute like "24px" parses as 24. Missing or
    // unparsable values give 1.
    val height =
      spacer.e?.b?.b?.b?.c?.let { DpConverter.toPixels(it).toInt() }
        ?: spacer.d?.b?.removeSuffix("px")?.toIntOrNull()
        ?: 1

    layoutParams.height = if (height < 1) 1 else height

    view.layoutParams = layoutParams
  }
}

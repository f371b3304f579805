/*
 * A clickable text span that, on tap, cancels the widget's pending input events and then runs a
 * callback; it draws text in a fixed color, underlined only when asked.
 */
package animation

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ColoredClickableSpan(
    val color: Int,
    val onClickAction: () -> Unit,
    val underlined: Boolean,
) : ClickableSpan() {

  override fun onClick(widget: View) {
    widget.cancelPendingInputEvents()
    onClickAction.invoke()
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.isUnderlineText = underlined
    ds.color = color
  }
}

/*
 * A clickable text span that runs the given callback when tapped and draws its text underlined
 * only when asked.
 */
package animation

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(
    val onClickAction: () -> Unit,
    val underlined: Boolean,
) : ClickableSpan() {

  override fun onClick(textView: View) {
    onClickAction.invoke()
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.isUnderlineText = underlined
  }
}

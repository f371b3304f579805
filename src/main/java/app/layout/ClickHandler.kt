/*
 * Dispatches clicks on an integer type. With 0, target and payload are cast to a selection row
 * model and its option data, and the option click is forwarded. With any other value, they are a
 * 3-D Secure challenge button and its activity.
 */
package app.layout

import android.view.View
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ThreeDS2Button

class ClickHandler(
    private val type: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val target = (target as SelectionItemEpoxyModel2<Any?>)
                val onSelectionClickData = (payload as SelectionOptionData)
                target.onOptionClick(onSelectionClickData.tagObject, onSelectionClickData.enteredCustomText)
            }
            else -> {
                val target = (target as ThreeDS2Button)
                val payload = (payload as ChallengeActivity)
                // Turns off further clicks on the button before the activity call.
                target.isClickable = false
                payload.G().c(ly.e_2.a_2.b)
            }
        }
    }
}

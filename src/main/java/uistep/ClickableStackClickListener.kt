/*
 * On click, sets the stack component's f to true and then reports that component to the owner's
 * onComponentClick.
 */
package uistep

import android.view.View
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent

class ClickableStackClickListener(
    private val component: UiComponent.ClickableStack,
    private val owner: ComponentHost,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        component.f = true
        owner.onComponentClick(component)
    }
}

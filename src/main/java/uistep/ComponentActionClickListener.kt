/*
 * On click, passes the public component to the owner's onComponentClick and does not use the
 * clicked view.
 */
package uistep

import android.view.View
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent

class ComponentActionClickListener(
    private val owner: ComponentHost,
    val component: UiComponent
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        owner.onComponentClick(component)
    }
}

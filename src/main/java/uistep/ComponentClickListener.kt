/*
 * On click, passes the stored component to the owner's onComponentClick and does not use the
 * clicked view.
 */
package uistep

import android.view.View
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent

class ComponentClickListener(
    private val owner: ComponentHost,
    private val component: UiComponent
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        owner.onComponentClick(component)
    }
}

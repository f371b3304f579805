/*
 * On click, calls rendering.onTap first. It then calls ComponentHost.updateComponentParams, and
 * after that updateComponentView, with the same view, parameter map and component; the second call
 * also gets rendering.extra.
 */
package uistep

import android.view.View
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import com.jalrador.sdk2.inquiry.ui.network.ComponentParam
import uistep.UiWorkflow.Rendering

class RenderingClickListener(
    private val view: View,
    private val component: UiComponent,
    private val owner: ComponentHost,
    private val rendering: Rendering.Content,
    private val componentParams: LinkedHashMap<String, ComponentParam>,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        rendering.onTap()
        ComponentHost.updateComponentParams(view, componentParams, component)
        // The map is the same mutable instance, so this call sees whatever updateComponentParams
        // changed in it.
        ComponentHost.updateComponentView(
            view,
            componentParams,
            component,
            rendering.extra
        )
    }
}

/*
 * Writes each checked-state change of the checkbox into the component's f.a through setValue,
 * passing the new Boolean unchanged.
 */
package app.imagefactory

import android.widget.CompoundButton
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent

internal class CheckboxCheckedListener(private val component: UiComponent.InputCheckbox) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        component.f.a.setValue(isChecked)
    }
}

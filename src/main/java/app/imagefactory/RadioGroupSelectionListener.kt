/*
 * Turns a radio selection into a stored value: finds the checked button by id, looks up the
 * matching option in component.e?.e and passes its value to component.f.c.
 */
package app.imagefactory

import android.widget.RadioGroup
import binding.RadioGroupHolder
import com.google.android.material.radiobutton.MaterialRadioButton
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent

internal class RadioGroupSelectionListener(private val binding: RadioGroupHolder, private val component: UiComponent.InputRadioGroup) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val selectedRadioButton = binding.radioGroup.findViewById<MaterialRadioButton>(checkedId)
        // an option's b is matched against the button text, its c is what gets stored
        val selectedValue = component.e?.e?.find {
            it.b == selectedRadioButton?.text
        }?.c

        // A null button, a null option list or no matching text stores nothing.
        if (selectedValue != null) {
            component.f.c(selectedValue)
        }
    }
}

/*
 * When a suggestion is picked, disables every given input layout and shows the view's progress
 * indicator. It then hands the picked suggestion's b value, together with the component, to the
 * rendering's onSuggestionSelected.
 */
package uistep

import android.view.View
import android.widget.AdapterView
import com.google.android.material.textfield.TextInputLayout
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import com.jalrador.sdk2.inquiry.ui.network.Suggestion
import uistep.UiWorkflow.Rendering

class SuggestionItemClickListener(
    private val inputLayouts: List<TextInputLayout>,
    private val view: View,
    private val rendering: Rendering.Content,
    private val component: UiComponent,
    private val suggestions: List<Suggestion>,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        inputLayouts.forEach {
            it.isEnabled = false
        }
        view.findViewById<View>(R.id.progress_indicator).visibility =
            View.VISIBLE
        // p2 is the clicked position and indexes suggestions directly, so the list must follow the
        // adapter's order. A position outside the list throws IndexOutOfBoundsException.
        val value = suggestions[p2].b
        rendering.onSuggestionSelected(component, value)
    }
}

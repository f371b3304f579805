/*
 * Opens the experiment's info dialog on click, using the context of the bound row's root view.
 */
package app.ui.bridge

import android.view.View
import databinding.LayoutAbTestOverrideModelBinding

class ExperimentInfoClickListener(
    val model: ExperimentOverrideModel,
    val binding: LayoutAbTestOverrideModelBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        model.showInfoDialog(binding.root.context)
    }
}

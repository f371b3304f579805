/*
 * Flips the experiment's forced override on every check change and ignores isChecked, so each
 * fired event inverts the stored flag.
 */
package app.ui.bridge

import android.widget.CompoundButton

class ExperimentToggleListener(val model: ExperimentOverrideModel) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val experiment = model.experiment
        experiment.setForced(!experiment.isForced())
    }
}

/*
 * Maps the checked button of the environment radio group to an AppEnvironment and passes it to the
 * selection callback.
 */
package app.ui.bridge

import android.widget.RadioGroup
import com.gardarel.android.ui.debug.EnvironmentSelectionModel
import environment.AppEnvironment
import java.security.InvalidParameterException

class RadioSelectionListener(
  private val presenter: EnvironmentSelectionModel.Holder,
  private val onSelectionChanged: (value: AppEnvironment) -> Unit
) :
  RadioGroup.OnCheckedChangeListener {
  override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
    // The match uses view ids against the holder's two bound buttons: debug gives
    // DebugAppEnvironment and release gives ReleaseAppEnvironment. Any other id throws
    // InvalidParameterException, including the -1 that RadioGroup reports when the check is
    // cleared.
    val environment = when (id) {
      presenter.binding.debugRadioButton.id   -> AppEnvironment.DebugAppEnvironment
      presenter.binding.releaseRadioButton.id -> AppEnvironment.ReleaseAppEnvironment
      else -> throw InvalidParameterException()
    }
    onSelectionChanged(environment)
  }
}

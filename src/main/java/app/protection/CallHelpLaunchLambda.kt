/*
 * A no-argument callback that launches in the view model's scope, reads the dialable help number
 * from resources and passes it to navigationEvents.i as an InitiatePhoneDialer event.
 */
package app.protection

import androidx.lifecycle.viewModelScope
import app.protection.ProtectionPlanViewModel.NavigationEvent.InitiatePhoneDialer
import com.gardarel.js.R
import kotlinx.coroutines.launch

class CallHelpLaunchLambda(val viewModel: ProtectionPlanViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            val phoneNumber = viewModel.resources.getString(R.string.protection_plan_help_number_dialable)
            viewModel.navigationEvents.i(
                InitiatePhoneDialer(phoneNumber)
            )
        }
    }
}

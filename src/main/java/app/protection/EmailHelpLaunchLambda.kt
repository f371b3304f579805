/*
 * Builds a support email draft in the view model's scope and passes it to navigationEvents.i as an
 * OpenEmailDraft event.
 */
package app.protection

import androidx.lifecycle.viewModelScope
import app.protection.ProtectionPlanViewModel.NavigationEvent.OpenEmailDraft
import com.gardarel.js.R
import kotlinx.coroutines.launch

class EmailHelpLaunchLambda(val viewModel: ProtectionPlanViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            val subject = "Protection Plan Help (Reservation:${viewModel.reservationId})"
            // The body leaves blank lines for the user's own text above a divider. Below the
            // divider come the session id and the reservation id joined by a slash, for example
            // session abc and reservation 42 give abc/42.
            val bodyText = "\n\n\n\n ----------------------\nsession: ${
                viewModel.store.sessionId()
            }/${viewModel.reservationId}"
            val emailAddress =
                viewModel.resources.getString(R.string.neighbor_support_email_address)
            viewModel.navigationEvents.i(
                OpenEmailDraft(
                    emailAddress, subject, bodyText
                )
            )
        }
    }
}

/*
 * Launches a coroutine in the view model's scope that only passes the NoOpNavigation event to
 * navigationEvents.i.
 */
package app.protection

import androidx.lifecycle.viewModelScope
import app.protection.ProtectionPlanViewModel.NavigationEvent.NoOpNavigation
import kotlinx.coroutines.launch

class ShowDialogLaunchLambda(val viewModel: ProtectionPlanViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.navigationEvents.i(NoOpNavigation)
        }
    }
}

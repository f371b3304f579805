/*
 * Runs ProfileRefreshAction in a new coroutine on viewModelScope, so invoke returns at once and
 * the refresh is cancelled if the view model is cleared.
 */
package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchRefreshOnStart(private val viewModel: AccountViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.ProfileRefreshAction()
        }
    }
}

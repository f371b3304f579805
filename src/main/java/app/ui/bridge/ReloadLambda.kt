/*
 * Function object that launches a coroutine in the view model's scope to run
 * SaveEnvironmentAndRestart, returning at once without waiting for it.
 */
package app.ui.bridge

import androidx.lifecycle.viewModelScope
import com.gardarel.android.ui.debug.DebugViewModel
import com.gardarel.android.ui.debug.SaveEnvironmentAndRestart
import kotlinx.coroutines.launch

internal class ReloadLambda(private val viewModel: DebugViewModel) : () -> Unit {
  override fun invoke() {
    // The coroutine is tied to viewModelScope, so it is cancelled if the view model is cleared.
    viewModel.viewModelScope.launch {
      com.gardarel.android.ui.debug.SaveEnvironmentAndRestart()
    }
  }
}

/*
 * Suspend body that closes the drawer; ResetAndLaunchAction launches it after a reset.
 */
package app.features

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

class StartupDelayCoroutine(
  private val refresher: DrawerState
) {
  suspend fun run(scope: CoroutineScope) {
    refresher.close()
  }
}

/*
 * Click action that first runs the reset button's handler, which is skipped if the state, its
 * reset data or the handler is null. Either way, it then launches a coroutine in scope that closes
 * the drawer.
 */
package app.features

import androidx.compose.material3.DrawerState
import app.filter.FilterScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResetAndLaunchAction(
  private val state: FilterScreenState?,
  private val scope: CoroutineScope,
  private val refresher: DrawerState
) : () -> Unit {
  override fun invoke() {
    val resetData = state?.resetButtonData
    val resetHandler = resetData?.onClick
    resetHandler?.invoke()
    scope.launch(block = StartupDelayCoroutine(refresher)::run)
  }
}

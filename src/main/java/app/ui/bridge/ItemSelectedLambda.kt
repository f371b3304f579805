/*
 * Handler for an environment choice that stores the chosen AppEnvironment first and then asks the
 * view model to load its items again, so the reload runs after the new value is set.
 */
package app.ui.bridge

import com.gardarel.android.ui.debug.DebugViewModel
import environment.AppEnvironment

internal class ItemSelectedLambda(private val viewModel: DebugViewModel) : (AppEnvironment) -> Unit {
  override fun invoke(it: AppEnvironment) {
    viewModel.environment.set(it)
    viewModel.loadItems()
  }
}

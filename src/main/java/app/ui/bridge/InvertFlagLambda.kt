/*
 * Function object that stores the inverse of the Boolean it receives as the app config flag, so
 * true sets false.
 */
package app.ui.bridge

import com.gardarel.android.ui.debug.DebugViewModel

internal class InvertFlagLambda(private val viewModel: DebugViewModel) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    viewModel.appConfig.setFlag(!it)
  }
}

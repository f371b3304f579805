/*
 * Function object that forwards each DebugAction it receives, unchanged, to the activity's handle
 * method.
 */
package app.ui.bridge

import com.gardarel.android.ui.debug.DebugAction
import com.gardarel.android.ui.debug.DebugActivity

internal class DebugActionLambda(private val activity: DebugActivity) : (DebugAction) -> Unit {
  override fun invoke(it: DebugAction) {
    activity.handle(it)
  }
}

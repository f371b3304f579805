/*
 * Callback that pushes a loaded list of debug items into the activity's options controller.
 */
package app.ui.bridge

import app.review.Resource
import app.review.Success
import com.gardarel.android.ui.debug.DebugActivity
import com.gardarel.android.ui.debug.DebugItem

internal class ControllerDataUpdater(private val activity: DebugActivity) : (Resource<List<DebugItem>>) -> Unit {
  override fun invoke(value: Resource<List<DebugItem>>) {
    // Only Success carries data to apply, so any other Resource state leaves the shown list
    // unchanged.
    if (value is Success) {
      activity.optionsController.setData(value.data)
    }
  }
}

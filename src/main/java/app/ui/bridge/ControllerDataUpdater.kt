package app.ui.bridge

import app.review.Resource
import app.review.Success
import com.gardarel.android.ui.debug.DebugActivity

internal class ControllerDataUpdater(private val activity: DebugActivity) : (Resource<*>) -> Unit {
  override fun invoke(value: Resource<*>) {
    // Non-Success resources are ignored, so the controller keeps its last data.
    if (value is Success) {
      activity.controller.setData(value.data)
    }
  }
}

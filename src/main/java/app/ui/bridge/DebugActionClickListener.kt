/*
 * Shares one click listener between two screens, chosen by kind: 0 passes a debug item's action to
 * its model's callback, and any other kind toggles whether the video activity shows its controls.
 */
package app.ui.bridge

import android.view.View
import com.gardarel.android.ui.debug.DebugActionModel
import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity

class DebugActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * The target must match the kind, or the cast throws ClassCastException.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val holder = target as DebugActionModel
                val item = holder.item
                val clickListener = holder.onClick
                clickListener(item.action)
            }

            else -> {
                val activity = target as EducationVideoActivity
                val viewModel = activity.viewModel
                val controlsLiveData = viewModel.showControls
                val shown = controlsLiveData.value
                // A null value counts as hidden, so the first click shows the controls; only
                // showing restarts the auto-advance timer.
                if (shown == true) {
                    controlsLiveData.value = false
                } else {
                    controlsLiveData.value = true
                    viewModel.restartAutoAdvanceTimer()
                }
            }
        }
    }
}

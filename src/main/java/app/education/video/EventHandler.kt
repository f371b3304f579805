/*
 * Turns each view-model event into an action on the activity's VideoView or window. Data-carrying
 * events are matched by type and the others by equality. It can cue a URL at a saved position,
 * show the exit dialog, pause, resume or rewind, or return the video list as the activity result
 * and close.
 */
package app.education.video

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.education.video.EducationVideoViewModel.ViewEvent
import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity
import kotlin.math.max

class EventHandler(val activity: EducationVideoActivity): Function1<ViewEvent, Unit> {
    override fun invoke(event: ViewEvent) {
        when {
            event is ViewEvent.CueVideo -> {
                val uri = Uri.parse(event.videoUrl)
                activity.binding.videoView.setVideoURI(uri)
                // VideoView keeps this seek and applies it once the new source is prepared, so the
                // saved position is restored.
                activity.binding.videoView.seekTo(event.seekPosition)
            }
            event is ViewEvent.ShowExitConfirmationDialog -> {
                val fragment = ExitConfirmationDialogFragment(ConfirmExitAction(event))
                fragment.show(activity.supportFragmentManager, "exitConfirmationDialog")
            }
            event == ViewEvent.PauseVideo -> activity.binding.videoView.pause()
            // start() resumes from the current position; it does not seek back to zero.
            event == ViewEvent.ReplayVideo -> activity.binding.videoView.start()
            event is ViewEvent.RewindVideo -> {
                val currentPosition = activity.binding.videoView.currentPosition
                // With 10 seconds the offset is 10000 ms, so a position of 4000 ms clamps to 0
                // instead of going negative.
                val offset = (event.seconds * 1000L).toInt()
                val newPosition = max(0, currentPosition - offset)
                activity.binding.videoView.seekTo(newPosition)
            }
            event is ViewEvent.SetResultAndFinish -> {
                val resultIntent = Intent().apply {
                    // The extra needs an ArrayList, so the event's list is copied into one.
                    putParcelableArrayListExtra("videos", ArrayList(event.videos))
                }
                // The result has to be set before finish() for the calling screen to receive
                // RESULT_OK and the list.
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
        }
    }
}

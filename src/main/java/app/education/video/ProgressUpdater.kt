/*
 * Each poll copies the player's duration and position into the view model. It marks the video
 * watched on every poll once the view's position reaches the threshold. It then reposts itself on
 * the same handler until the position equals the duration.
 */
package app.education.video

import android.media.MediaPlayer
import android.os.Handler
import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity

// Polls the player every 100 ms until playback reaches the end.
class ProgressUpdater(val activity: EducationVideoActivity, val player: MediaPlayer, val adjustedDuration: Int, val handler: Handler): Runnable {
    override fun run() {
        try {
            val viewModel = activity.viewModel
            viewModel.maxProgress.value = player.duration
            viewModel.progress.value = player.currentPosition

            // This compares the VideoView's position, not the player's, against the threshold.
            if (activity.binding.videoView.currentPosition >= adjustedDuration) {
                activity.viewModel.markVideoWatched()
            }

            // Polling ends only when position and duration are exactly equal; any other pair
            // reschedules the next poll.
            if (player.duration != player.currentPosition) {
                handler.postDelayed(this, 100L)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            val viewModel = activity.viewModel
            viewModel.maxProgress.value = 0
            viewModel.progress.value = 0
        }
    }
}

/*
 * Maps media player info codes onto the view model's buffering and playing flags. The first
 * rendered frame both ends buffering and marks playback as started.
 */
package app.education.video

import android.media.MediaPlayer
import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity

class InfoListener(val activity: EducationVideoActivity): MediaPlayer.OnInfoListener {
    override fun onInfo(mp: MediaPlayer?, what: Int, extras: Int): Boolean {
        val viewModel = activity.viewModel
        when (what) {
            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                viewModel.isBuffering.value = false
                viewModel.isPlaying.value = true
            }
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> viewModel.isBuffering.value = true
            MediaPlayer.MEDIA_INFO_BUFFERING_END -> viewModel.isBuffering.value = false
        }
        // Returning false reports the info as unhandled, so any default handling still runs.
        return false
    }
}

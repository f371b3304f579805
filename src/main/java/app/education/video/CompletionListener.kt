/*
 * When the media player finishes playback, this listener sets the video's finished flag in the
 * activity's view model.
 */
package app.education.video

import android.media.MediaPlayer
import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity

class CompletionListener(val activity: EducationVideoActivity): MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        activity.viewModel.isFinished.value = true
    }
}

/*
 * Once the player is prepared, starts a ProgressUpdater on the main thread 100 ms later. The
 * updater gets a watched-threshold set three seconds before the clip's end.
 */
package app.education.video

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity

class PreparedListener(val activity: EducationVideoActivity): MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        // The video counts as watched from three seconds before its end.
        val adJustedDuration = mp!!.duration - 3000
        // The main looper makes the updater write view-model values on the UI thread.
        val mediaPlayerUpdateHandler = Handler(Looper.getMainLooper())
        mediaPlayerUpdateHandler.postDelayed(ProgressUpdater(activity, mp, adJustedDuration, mediaPlayerUpdateHandler), 100L)
    }
}

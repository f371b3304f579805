package app.education.video

import androidx.compose.runtime.Composer
import app.education.video.EducationVideoViewModel.ScreenState
import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity

class VideoStateContent(val activity: EducationVideoActivity): Function2<Composer, Int, Unit> {
    /**
     * Nothing is drawn while the view model's screen state is null.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reads screenState in a way that makes this content redraw when it changes.
            val screenState = l2.d_2.a(activity.viewModel.screenState, composer).value as ScreenState?
            screenState?.let {
                VideoScreen(it, composer, 0)
            }
        }
    }
}

/*
 * Observes the view model's screen state as Compose state and renders it once a value is present.
 * Nothing is drawn while the state is null.
 */
package app.education.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity

class VideoStateContent(val activity: EducationVideoActivity) {
    @Composable
    operator fun invoke() {
        val screenState = activity.viewModel.screenState.observeAsState().value
        screenState?.let {
            VideoStateContent(it)
        }
    }
}

/*
 * Handles the video player activity's result for the host education screen. On an OK result while
 * videoListState is set, it replaces the view model's video list with the returned one. If force
 * view is on and no video is left unviewed, it posts the finished event.
 */
package app.garrevik

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.gardarel.models.OnboardingVideo
import com.gardarel.profile.garrevik.videolist.HostEductionActivity
import com.gardarel.profile.garrevik.videolist.VideoListViewModel

internal class VideoResultCallback(private val activity: HostEductionActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        activity.run {
            if (videoListState != null && result.resultCode == Activity.RESULT_OK) {
                result.data?.run {
                    if (hasExtra("videos")) {
                        this.getParcelableArrayListExtra<OnboardingVideo>("videos").let {
                            viewModel.run {
                                // A missing extra list becomes an empty list, which has no
                                // unviewed videos and so counts as all viewed.
                                videos.value = it?.toList().orEmpty()

                                if ((videos.value?.count { video ->
                                        !video.userViewed
                                    } == 0) && forceView.value == true) {
                                    events.value = VideoListViewModel.VideoListAction.FinishedEducationEvent
                                }
                            }
                        }
                    }
                }
                // Cleared only on an OK result; any other result leaves the pending state set.
                videoListState = null
            }
        }
    }
}

/*
 * Turns a click on a video into a launch event on the view model, carrying the current list, the
 * clicked video's position, a stored seek start and the force-view flag.
 */
package app.garrevik

import com.gardarel.models.OnboardingVideo
import com.gardarel.profile.garrevik.videolist.VideoListViewModel

internal class LaunchVideoReference(
    private val viewModel: VideoListViewModel
) : (OnboardingVideo) -> Unit {
    override fun invoke(clickedVideo: OnboardingVideo) {
        // Videos are matched by id, so the index is -1 when no entry has the clicked video's id.
        val videoIndex = viewModel.videos.value!!.indexOfFirst { video ->
            video.id == clickedVideo.id
        }

        val videoList = viewModel.videos.value.orEmpty()
        // Falls back to 0 when pendingCounts has no entry for this id.
        val startSeekPosition = viewModel.pendingCounts[clickedVideo.id] ?: 0
        val forceView = viewModel.forceView.value == true

        viewModel.events.value = VideoListViewModel.VideoListAction.LaunchVideoEvent(
            videoList,
            videoIndex,
            startSeekPosition,
            forceView
        )
    }
}

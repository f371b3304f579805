package app.garrevik

import com.gardarel.models.OnboardingVideo
import com.gardarel.profile.garrevik.videolist.VideoListViewModel

internal class LaunchVideoReference(
    private val viewModel: VideoListViewModel
) : (OnboardingVideo) -> Unit {
    override fun invoke(clickedVideo: OnboardingVideo) {
        val videoIndex = viewModel.videos.value!!.indexOfFirst { video ->
            video.videoId == clickedVideo.videoId
        }

        val videoList = viewModel.videos.value.orEmpty()
        val startSeekPosition = viewModel.localIncompleteLength[clickedVideo.videoId] ?: 0
        val forceView = viewModel.forceView.value == true

        viewModel.events.value = VideoListViewModel.VideoListAction.LaunchVideoEvent(
            videoIndex,
            startSeekPosition,
            videoList,
            forceView
        )
    }
}

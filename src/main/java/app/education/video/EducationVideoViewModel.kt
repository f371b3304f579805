/*
 * Drives a screen that plays a list of onboarding videos and exposes its state as LiveData.
 * Playback inputs such as playing, finished, buffering, controls, index and progress are plain
 * MutableLiveData fields written by startVideo and by the action objects. Two MediatorLiveData
 * fields combine them: first into a bottom tile pointing at the next unviewed video or a finish
 * tile, then into one ScreenState that also carries the click callbacks. One-shot commands for the
 * view travel through the events SingleLiveEvent, while markVideoWatched saves viewed IDs and
 * re-emits videoList so the tile is rebuilt.
 */
package app.education.video

import app.analytics.Logger
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.js.R
import com.gardarel.models.OnboardingVideo
import com.gardarel.repositories.network.user.UserRepository
import app.review.Success
import app.review.UserPreferences
import app.analytics.events.HostOnboardingEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.models.ProfileAttributeKey
import livedata.SingleLiveEvent

class EducationVideoViewModel(
    private val initialOnboardingVideos: List<OnboardingVideo>,
    private val startIndex: Int,
    private val canShowExitModal: Boolean,
    private val resources: Resources,
    private val preferences: UserPreferences,
    private val userRepository: UserRepository,
    private val eventTracker: Logger,
) : ViewModel() {
    // Action state
    val isPlaying = MutableLiveData(false)
    val isFinished = MutableLiveData(false)
    val isBuffering = MutableLiveData(false)
    val showControls = MutableLiveData(false)
    /**
     * Starts at startIndex; every reader falls back to 0 when the value is null.
     */
    val currentIndex: MutableLiveData<Int> = MutableLiveData(startIndex)
    val progress = MutableLiveData(0)
    val maxProgress = MutableLiveData(0)
    /**
     * Holds the same OnboardingVideo objects as initialOnboardingVideos; markVideoWatched flips
     * userViewed on them in place.
     */
    val videoList = MutableLiveData(initialOnboardingVideos)

    /**
     * Holds at most one running controls timer, because restartAutoAdvanceTimer cancels the old
     * job before storing a new one.
     */
    private var autoAdvanceJob: Job? = null

    // View event state
    val events = SingleLiveEvent<ViewEvent>()

    // Generated UI state
    val bottomTile = MediatorLiveData<ScreenTile>()
    /**
     * Recomputed whenever any input field or bottomTile changes, so the view can observe this
     * single value.
     */
    val screenState = MediatorLiveData<ScreenState>()

    init {
        // Compute the new tile view as a side-effect of all relevant properties
        for (source in listOf(isFinished, currentIndex, videoList)) {
            // Any change to isFinished, currentIndex or videoList rebuilds the tile from the
            // current list and index.
            bottomTile.addSource(source) {
                val videoList = videoList.value ?: emptyList()
                val currentIndex = currentIndex.value ?: 0
                val currentVideo = videoList.getOrNull(currentIndex)
                // Looks only after the current position: with 4 videos, index 1 and video 2
                // viewed, this skips video 2 and yields video 3.
                val nextVideo = videoList.subList(currentIndex + 1, videoList.size).firstOrNull { !it.userViewed }

                val tile =
                    if (currentVideo != null && currentVideo.userViewed) {
                        if (nextVideo == null) {
                            ScreenTile.FinishedTile(VideoListLoader(this))
                        } else {
                            val indexOfNextVideo = videoList.indexOf(nextVideo)
                            // Passes the 1-based position and the list size as format arguments,
                            // giving 4 and 4 in the example above.
                            val videoNumberText = resources.getString(R.string.X_of_X, indexOfNextVideo + 1, videoList.size)
                            ScreenTile.NextVideoTile(
                                nextVideo.id,
                                nextVideo.title,
                                nextVideo.formatDuration(),
                                videoNumberText,
                                nextVideo.thumbnailUrl,
                                SelectIndexAction(this, indexOfNextVideo),
                            )
                        }
                    } else {
                        ScreenTile.None
                    }

                bottomTile.value = tile
            }
        }

        // Default until the tile sources first emit to an active observer.
        bottomTile.value = ScreenTile.None

        // Recompute ui state based on ALL fields
        for (source in listOf(isPlaying, isFinished, currentIndex, isBuffering, showControls, bottomTile, progress, maxProgress)) {
            screenState.addSource(source) {
                val videoIndex = currentIndex.value ?: 0
                // Titles and the last-video check read initialOnboardingVideos, not videoList, so
                // they ignore later list updates.
                val videos = initialOnboardingVideos
                val currentVideo = videos[videoIndex]
                val currentVideoText = resources.getString(R.string.X_of_X, videoIndex + 1, videos.size)
                val title = resources.getString(R.string.new_host_education_X_X, currentVideo.title, currentVideoText)
                // Elvis binds tighter than ||, so the overlay shows if controls are on, if
                // isPlaying is exactly false, or if the video finished.
                val showOverlay = showControls.value ?: false || isPlaying.value == false || isFinished.value ?: false
                val videoIsPlaying = isPlaying.value ?: false
                val videoFinished = isFinished.value ?: false
                val isLastVideo = currentIndex.value!! == videos.size - 1
                val isBuffering = isBuffering.value ?: false
                val bottomTile = bottomTile.value ?: ScreenTile.None
                val maxProgress = maxProgress.value ?: 0
                val progress = progress.value ?: 0

                // The action objects fill the callback slots in order: NoOpAction for finish,
                // LoadVideosAction for play, PauseVideosAction for pause, ShowResultsAction for
                // rewind, ResetPositionAction for replay, ReloadAction for exit.
                val state =
                    ScreenState(
                        title,
                        videoIsPlaying,
                        videoFinished,
                        isLastVideo,
                        isBuffering,
                        showOverlay,
                        bottomTile,
                        progress,
                        maxProgress,
                        NoOpAction(),
                        LoadVideosAction(this),
                        PauseVideosAction(this),
                        ShowResultsAction(this),
                        ResetPositionAction(this),
                        ReloadAction(this),
                    )

                screenState.value = state
            }
        }
    }

    fun restartAutoAdvanceTimer() {
        autoAdvanceJob?.cancel()
        autoAdvanceJob =
            viewModelScope.launch {
                HideControlsCoroutine(3000L, this@EducationVideoViewModel).run()
            }
    }

    fun startVideo() {
        val currentIndex = currentIndex.value ?: 0
        val currentVideo = initialOnboardingVideos[currentIndex]

        // Logs a view event on every start, including replays of the same video.
        eventTracker.trackEventWithOptions(HostOnboardingEvent.ViewHostOnboardingVideo(currentVideo.id), false)
        progress.value = 0
        maxProgress.value = 0
        // Progress was just reset, so the video is always cued from 0. It then starts and shows
        // as buffering until its first frame renders.
        events.value = ViewEvent.CueVideo(currentVideo.url, seekPosition = progress.value ?: 0)
        // Sent right after CueVideo, so the view receives the cue before the play command.
        events.value = ViewEvent.ReplayVideo
        isBuffering.value = true
        isPlaying.value = true
        isFinished.value = false
        showControls.value = true
        restartAutoAdvanceTimer()
    }

    private var markWatchedJob: Job? = null

    fun markVideoWatched() {
        // Drops repeat calls while a save is still in flight, so one video is not sent twice.
        if (markWatchedJob?.isActive == true) return

        val currentIndex = currentIndex.value ?: 0
        val currentVideo = videoList.value?.getOrNull(currentIndex)
        // Returns early for an index outside the list or a video already marked viewed.
        if (currentVideo == null || currentVideo.userViewed) return

        markWatchedJob =
            viewModelScope.launch {
                // Sends the full set of viewed IDs, not just the new one: with a and b viewed and
                // current c, the stored value is "a,b,c".
                val viewedVideos =
                    videoList.value
                        ?.filter { it.userViewed }
                        ?.map { it.id }
                        ?.toSet()
                        ?.plus(currentVideo.id) ?: setOf(currentVideo.id)
                val updateResponse =
                    userRepository.updateUserMetadataItem(
                        preferences.getUserId(),
                        ProfileAttributeKey.HostOnboardingVideoViewsKey.INSTANCE,
                        viewedVideos.joinToString(",") { it },
                    )

                // On any non-success response nothing changes, so a later call retries the save.
                if (updateResponse is Success<*>) {
                    // Mutates the shared object, so the list reference itself stays the same.
                    currentVideo.userViewed = true

                    // Trigger list update by re-setting the live data
                    videoList.value = videoList.value
                }
            }
    }

    fun handleExitRequest() {
        // The modal is skipped when every video was watched, when it was already shown,
        // or when showing it is disabled

        val videoList = videoList.value ?: emptyList()
        val currentIndex = currentIndex.value ?: 0
        val currentVideo = videoList.getOrNull(currentIndex)
        // Checks the flag of every video in the list.
        val watchedAllVideos = currentVideo != null && videoList.all { it.userViewed }
        val alreadyShowedModal = preferences.getBoolean("sawEducationVideoExitModal", false)

        // Finishing returns the current video list, with its updated viewed flags, to the caller.
        if (watchedAllVideos || alreadyShowedModal || !canShowExitModal) {
            events.value = ViewEvent.SetResultAndFinish(this.videoList.value ?: emptyList())
        } else {
            preferences.saveBoolean("sawEducationVideoExitModal", true)
            // The flag is saved before the dialog, so the confirm callback's second
            // handleExitRequest call takes the finish branch.
            events.value = ViewEvent.ShowExitConfirmationDialog { handleExitRequest() }
        }
    }

    /**
     * One-shot commands from the ViewModel to the view, delivered through events.
     */
    sealed class ViewEvent {
        data class ShowExitConfirmationDialog(val onExitConfirmed: () -> Unit) : ViewEvent()

        data class SetResultAndFinish(val videos: List<OnboardingVideo>) : ViewEvent()

        data class CueVideo(val videoUrl: String, val seekPosition: Int) : ViewEvent()

        object ReplayVideo : ViewEvent()

        /**
         * Defaults to 10 seconds when no amount is given.
         */
        data class RewindVideo(val seconds: Int = 10) : ViewEvent()

        object PauseVideo : ViewEvent()
    }

    /**
     * Content for the bottom area; bottomTile only ever holds one of these three forms.
     */
    sealed class ScreenTile {
        data class NextVideoTile(
            val id: String,
            val title: String,
            val duration: String,
            val videoNumberText: String,
            val thumbUrl: String,
            val clickAction: () -> Unit,
        ) : ScreenTile()

        data class FinishedTile(val doneClickAction: () -> Unit) : ScreenTile()

        data object None : ScreenTile()
    }

    /**
     * Snapshot the view renders directly; every field is non-null because each input falls back to
     * a default.
     */
    data class ScreenState(
        val title: String,
        val isPlaying: Boolean,
        val isFinished: Boolean,
        val isLastVideo: Boolean,
        val isBuffering: Boolean,
        val showOverlay: Boolean,
        val bottomEndTile: ScreenTile,
        val progress: Int,
        val maxProgress: Int,
        val onVideoFinished: () -> Unit,
        val onPlayClicked: () -> Unit,
        val onPauseClicked: () -> Unit,
        val onRewindClicked: () -> Unit,
        val onReplayVideoClicked: () -> Unit,
        val onExitClicked: () -> Unit,
    )
}

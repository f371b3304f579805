/*
 * Drives an onboarding video player screen by holding playback flags, the current index, progress
 * and the video list as LiveData, and merging them into one ScreenState through MediatorLiveData.
 * The bottom tile is derived first from the finished flag, index and list, and is then fed into
 * the screen state mediator as one of its sources. The callbacks carried in ScreenState call back
 * into this view model, which emits one-shot Effects (cue, play, pause, rewind, set result) for
 * the view to drive the player and close the screen. Marking a video watched sends the full set of
 * completed ids to the user repository; on success it updates the list and emits it as a result.
 */
package com.gardarel.profile.garrevik.videoplayer

import analytics.AnalyticsEvent
import analytics.EducationEvent.OnboardingVideoEvent
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.android.R
import com.gardarel.models.OnboardingVideo
import com.gardarel.models.UserRoles
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.bff.HostResourcesChecklistItem
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import logging.Logger

/**
 * initialIndex must point inside initialOnboardingVideos, because the screen state mediator
 * indexes the list directly and fails on an empty list or an index out of range.
 */
class EducationVideoViewModel(
    private val resources: Resources,
    private val store: SessionStore,
    private val userRepository: UserRepository,
    private val logger: Logger,
    initialOnboardingVideos: List<OnboardingVideo>,
    private val initialIndex: Int,
) : ViewModel() {
    private val _isPlaying = MutableLiveData(false)
    private val _isFinished = MutableLiveData(false)
    private val _isBuffering = MutableLiveData(false)
    private val _forceShowOverlay = MutableLiveData(false)
    private val _currentIndex = MutableLiveData(initialIndex)
    private val _progress = MutableLiveData(0)
    private val _maxProgress = MutableLiveData(0)
    private val _videos = MutableLiveData(initialOnboardingVideos)
    private val _events = SingleLiveEvent<Effect>()
    private val _bottomEndTile = MediatorLiveData<BottomEndTile>()
    private val _screenState = MediatorLiveData<ScreenState>()
    /**
     * Holds the pending timer that clears the forced overlay; it is cancelled and replaced
     * whenever a new timer starts.
     */
    private var overlayJob: Job? = null
    /**
     * Kept so that markCurrentVideoAsWatched can skip a call while an earlier progress update is
     * still running.
     */
    private var markWatchedJob: Job? = null

    val events: LiveData<Effect> = _events

    val screenState: LiveData<ScreenState> = _screenState

    init {
        // Every source runs the same block, which rereads all three current values, so the tile is
        // the same whichever source changed.
        listOf(_isFinished, _currentIndex, _videos).forEach { source ->
            _bottomEndTile.addSource(source) {
                val videos = _videos.value.orEmpty()
                val currentIndex = _currentIndex.value ?: 0
                val currentVideo = videos.getOrNull(currentIndex)
                val nextUnwatchedVideo =
                    videos.subList(currentIndex + 1, videos.size).firstOrNull { !it.isWatched }
                val bottomTile =
                    if (currentVideo?.isWatched == true) {
                        if (nextUnwatchedVideo == null) {
                            BottomEndTile.FinishedTile(
                                doneClickAction = ::onDoneClicked,
                            )
                        } else {
                            // The match came from a sublist, so indexOf recovers its position in
                            // the full list for the label and the click action.
                            val nextVideoIndex = videos.indexOf(nextUnwatchedVideo)
                            BottomEndTile.NextVideoTile(
                                id = nextUnwatchedVideo.id,
                                title = nextUnwatchedVideo.title,
                                duration = nextUnwatchedVideo.getFormattedVideoDuration(resources),
                                videoNumberText =
                                    resources.getString(
                                        R.string.nb_education_video_player_list_title,
                                        nextVideoIndex + 1,
                                        videos.size,
                                    ),
                                thumbUrl = nextUnwatchedVideo.thumbUrl,
                                clickAction = { onNextVideoClicked(nextVideoIndex) },
                            )
                        }
                    } else {
                        BottomEndTile.None
                    }
                _bottomEndTile.value = bottomTile
            }
        }
        // Seeds a value so the tile is never null before the sources deliver; the first source
        // callback overwrites it.
        _bottomEndTile.value = BottomEndTile.None

        // _videos is not a direct source here; list changes still reach the screen state because
        // they update _bottomEndTile, which is a source.
        listOf(
            _isPlaying,
            _isFinished,
            _currentIndex,
            _isBuffering,
            _forceShowOverlay,
            _bottomEndTile,
            _progress,
            _maxProgress,
        ).forEach { source ->
            _screenState.addSource(source) {
                val videos = _videos.value.orEmpty()
                val numberOfVideos = videos.size
                val currentIndex = _currentIndex.value ?: 0
                val currentVideoNumber = currentIndex + 1
                // Requires a non-empty list and an index in range, otherwise this lookup throws.
                val video = videos[currentIndex]
                // Index 2 of a 5-video list formats the label with 3 and 5.
                val labelText = resources.getString(
                    R.string.nb_education_video_player_list_title,
                    currentVideoNumber,
                    numberOfVideos,
                )
                val title = resources.getString(
                    R.string.nb_education_video_player_title_text,
                    video.title,
                    labelText,
                )
                _screenState.value = ScreenState(
                    title = title,
                    isPlaying = _isPlaying.value ?: false,
                    isFinished = _isFinished.value ?: false,
                    isLastVideo = _currentIndex.value!! == videos.size - 1,
                    isBuffering = _isBuffering.value ?: false,
                    showOverlay =
                        (_forceShowOverlay.value ?: false) ||
                                _isPlaying.value == false ||
                                _isFinished.value == true,
                    bottomEndTile = _bottomEndTile.value ?: BottomEndTile.None,
                    progress = _progress.value ?: 0,
                    maxProgress = _maxProgress.value ?: 0,
                    onExitClicked = ::onExitClicked,
                    onPauseClicked = ::onPauseClicked,
                    onPlayClicked = ::onPlayClicked,
                    onReplayVideoClicked = ::onReplayVideoClicked,
                    onRewindClicked = ::onRewindClicked,
                    onVideoFinished = {},
                )
            }
        }
    }

    /**
     * Cancelling first means only the latest 3-second window applies: two next-video clicks 2 s
     * apart clear the overlay 3 s after the second click.
     */
    private fun startForceShowOverlayExpirationTimer() {
        overlayJob?.cancel()
        overlayJob =
            viewModelScope.launch {
                delay(3_000)
                _forceShowOverlay.value = false
            }
    }

    /**
     * Logs the event for the video at the current index, then clears playing and buffering and
     * sets finished, which refreshes both the tile and the overlay.
     */
    fun onVideoFinished() {
        val videos = _videos.value.orEmpty()
        val currentIndex = _currentIndex.value ?: 0
        val currentVideo = videos[currentIndex]
        logger.logEvent(OnboardingVideoEvent(currentVideo.id), shouldSendDetectionId = false)
        _isBuffering.value = false
        _isPlaying.value = false
        _isFinished.value = true
    }

    fun onExitClicked() {
        // If the current video is already watched, the screen closes with the current list.
        // Otherwise it finishes with an empty list.
        if (_videos.value.orEmpty()[_currentIndex.value ?: 0].isWatched) {
            onDoneClicked()
        } else {
            _events.value = Effect.SetResultAndFinish(emptyList())
        }
    }

    /**
     * Returns the current list, including any watched flags set by markCurrentVideoAsWatched.
     */
    private fun onDoneClicked() {
        _events.value = Effect.SetResultAndFinish(_videos.value.orEmpty())
    }

    /**
     * Clearing the forced overlay lets it hide as soon as playback starts.
     */
    private fun onPlayClicked() {
        _events.value = Effect.Play
        _isPlaying.value = true
        _isFinished.value = false
        _forceShowOverlay.value = false
    }

    fun onPauseClicked() {
        _events.value = Effect.Pause
        _isPlaying.value = false
        _forceShowOverlay.value = false
    }

    /**
     * Uses the default rewind length of 10 seconds from RewindVideo.
     */
    private fun onRewindClicked() {
        _events.value = Effect.RewindVideo()
    }

    /**
     * Progress is reset before the cue, so the seek position read back below is always 0.
     */
    private fun onReplayVideoClicked() {
        _progress.value = 0
        _maxProgress.value = 0
        _events.value = Effect.CueVideo(
            _videos.value.orEmpty()[_currentIndex.value ?: 0].videoUrl,
            _progress.value ?: 0,
        )
        _events.value = Effect.Play
        _isPlaying.value = true
        _isFinished.value = false
        _forceShowOverlay.value = false
    }

    /**
     * Every setValue below makes the screen state mediator recompute. The index is set last, so
     * intermediate states pair the new flags with the old title before the final one switches
     * videos.
     */
    private fun onNextVideoClicked(index: Int) {
        val nextVideo = _videos.value.orEmpty()[index]

        _progress.value = 0
        _maxProgress.value = 0
        _events.value = Effect.CueVideo(nextVideo.videoUrl, seekPosition = 0)
        _events.value = Effect.Play
        _isPlaying.value = true
        _isFinished.value = false
        // Buffering and a forced overlay stay on while the new video loads; the timer clears the
        // overlay after 3 s.
        _isBuffering.value = true
        _forceShowOverlay.value = true
        startForceShowOverlayExpirationTimer()

        _currentIndex.value = index
    }

    /**
     * Returns early when an update is in flight, when no video exists at the index, or when the
     * video is already watched.
     */
    fun markCurrentVideoAsWatched() {
        if (markWatchedJob?.isActive == true) return
        val currentVideoIndex = _currentIndex.value ?: 0
        val currentVideo = _videos.value.orEmpty().getOrNull(currentVideoIndex) ?: return
        if (currentVideo.isWatched) return

        markWatchedJob = viewModelScope.launch {
            // Ids of already watched videos plus the current one are put in a set to drop
            // duplicates and joined with commas: watched a and b with current c give "a,b,c".
            val completedVideoIds = _videos.value.orEmpty().filter { it.isWatched }.map { it.id }
            val allCompletedIds = completedVideoIds.plus(currentVideo.id).toSet()
            val result = userRepository.updateOnboardingProgress(
                userId = store.getUserId(),
                role = UserRoles.Host,
                completed = allCompletedIds.joinToString(separator = ",") { it },
                acknowledged = "",
            )

            // When the result is not Success nothing changes, so the video stays unwatched and a
            // later call can retry.
            if (result is Success) {
                // The flag is set on the held object and a new list is then built with a copy for
                // that id, so _videos receives a different list instance.
                currentVideo.isWatched = true
                val updatedVideos = _videos.value
                    ?.map {
                        if (it.id == currentVideo.id) {
                            it.copy(isWatched = true)
                        } else {
                            it
                        }
                    }
                    .let { updatedVideos ->
                        // All videos are completed once the saved ids cover the whole list
                        if (allCompletedIds.size == (_videos.value?.size ?: 0)) {
                            // Example: 4 videos, 3 already watched plus the current one give 4
                            // ids, which matches the list size, so the event is logged.
                            logger.logEvent(
                                AnalyticsEvent.BankConnectedEvent(
                                    HostResourcesChecklistItem.ChecklistItemCTA.EDUCATION_VIDEO.param,
                                ),
                                shouldSendDetectionId = false,
                            )
                        }
                        // Setting the list recomputes the bottom tile, which can now offer the
                        // next video or Done; SetResult hands the list back without closing the
                        // screen.
                        _videos.value = updatedVideos ?: emptyList()
                        _events.value = Effect.SetResult(updatedVideos ?: emptyList())
                        updatedVideos
                    }
            }
        }
    }

    /**
     * An immutable snapshot rebuilt on every source change; it carries the click callbacks so the
     * view can stay free of logic.
     */
    data class ScreenState(
        val title: String,
        val isPlaying: Boolean,
        val isFinished: Boolean,
        val isLastVideo: Boolean,
        val isBuffering: Boolean,
        val showOverlay: Boolean,
        val bottomEndTile: BottomEndTile,
        val progress: Int,
        val maxProgress: Int,
        val onVideoFinished: () -> Unit,
        val onPlayClicked: () -> Unit,
        val onPauseClicked: () -> Unit,
        val onRewindClicked: () -> Unit,
        val onReplayVideoClicked: () -> Unit,
        val onExitClicked: () -> Unit,
    )

    /**
     * The tile shown at the end of a video: nothing, a Done action once no later unwatched video
     * remains, or the next unwatched video.
     */
    sealed class BottomEndTile {
        data object None : BottomEndTile()

        data class FinishedTile(
            val doneClickAction: () -> Unit,
        ) : BottomEndTile()

        data class NextVideoTile(
            val id: String,
            val title: String,
            val duration: String,
            val videoNumberText: String,
            val thumbUrl: String,
            val clickAction: () -> Unit,
        ) : BottomEndTile()
    }

    /**
     * One-shot commands delivered through SingleLiveEvent, so each one is consumed once by the
     * view rather than replayed like state.
     */
    sealed class Effect {
        data class SetResult(val videos: List<OnboardingVideo>) : Effect()

        data class SetResultAndFinish(val videos: List<OnboardingVideo>) : Effect()

        data class CueVideo(
            val videoUrl: String,
            val seekPosition: Int,
        ) : Effect()

        object Play : Effect()

        object Pause : Effect()

        data class RewindVideo(
            val seconds: Int = 10,
        ) : Effect()
    }

    /**
     * Takes the starting index and list at creation; the remaining constructor dependencies are
     * supplied by the implementation.
     */
    interface Factory {
        fun create(
            currentIndex: Int,
            videos: List<OnboardingVideo>,
        ): EducationVideoViewModel
    }
}

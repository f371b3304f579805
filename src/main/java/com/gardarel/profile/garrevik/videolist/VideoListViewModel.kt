/*
 * Holds the video-list screen's data as LiveData and folds it into one ViewState that the screen
 * observes. A change to the videos, the listing status or the reviewed flag rebuilds the whole
 * state, including confetti, counts and total length. The state's callbacks do not act themselves;
 * they post VideoListAction values to events. A status load starts in the view model's scope as
 * soon as it is constructed.
 */
package com.gardarel.profile.garrevik.videolist

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import app.garrevik.LaunchVideoReference
import app.garrevik.ReviewStatusLoader
import app.models.ListingReviewStatus
import com.gardarel.models.OnboardingVideo
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.user.UserRepository
import java.util.concurrent.TimeUnit
import kotlin.math.round
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

class VideoListViewModel(
    val userRepository: UserRepository,
    val listingRepository: ListingRepository
) : ViewModel() {
    val videos = MutableLiveData(listOf<OnboardingVideo>())
    val listingStatus = MutableLiveData(ListingReviewStatus.ReviewPending)
    val reviewed = MutableLiveData(false)
    val forceView = MutableLiveData(false)
    val pendingCounts = HashMap<String, Int>()

    val events = SingleLiveEvent<VideoListAction>()

    /**
     * The mediator runs its source observers only while state has an active observer, so state
     * stays null until something observes it. forceView is not a source, so a new value for it
     * shows only when one of the three sources triggers the next refresh.
     */
    val state = MediatorLiveData<ViewState>().apply {
        addSource(videos) { this.refresh() }
        addSource(listingStatus) { this.refresh() }
        addSource(reviewed) { this.refresh() }
    }

    private fun MediatorLiveData<ViewState>.refresh() {
        // The three sources start with non-null values, and the !! reads rely on that. forceView
        // falls back to false instead.
        val listingStatus = listingStatus.value!!
        val reviewed = reviewed.value!!
        val forceView = forceView.value ?: false
        val videos = videos.value!!

        // For example, 5 videos with 2 marked viewed give videoCount 5 and numberViewed 2.
        val viewedVideos = videos.filter { it.userViewed }
        // The summed lengths are divided by 60 and rounded half to even by kotlin.math.round. For
        // example, a sum of 90 gives 1.5, which rounds to 2, and 150 gives 2.5, which also rounds
        // to 2.
        val data = ViewState(
            party = when {
                // confetti only in force-view mode while the listing is pending or already reviewed
                (listingStatus == ListingReviewStatus.ReviewPending || this@VideoListViewModel.reviewed.value == true) &&
                    this@VideoListViewModel.forceView.value == true -> {
                    PartyConfigFactory.createParty()
                }
                else -> {
                    null
                }
            },
            videos = videos,
            listingStatus = listingStatus,
            reviewed = reviewed,
            forceView = forceView,
            videoCount = videos.size,
            numberViewed = viewedVideos.size,
            // total length in minutes
            totalLength = round(videos.sumOf { it.length }.toDouble() / 60).toInt(),
            launchSupport = {
                events.value = VideoListAction.LaunchSupportEvent
            },
            logout = {
                events.value = VideoListAction.LogoutEvent
            },
            onCloseClicked = {
                events.value = VideoListAction.GoBackEvent
            },
            launchVideo = LaunchVideoReference(this@VideoListViewModel)
        )
        value = data
    }

    init {
        // This block runs after all the property initializers above, so the loader starts with the
        // LiveData and the mediator already built.
        requestListingStatusData()
    }

    private fun requestListingStatusData() {
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch { ReviewStatusLoader(this@VideoListViewModel).load() }
    }

    object PartyConfigFactory {
        fun createParty(): Party {
            // confetti burst: three particle sizes, four colours, two shapes
            val party: Party
            // Particles are emitted for 100 milliseconds, from the centre of the view given by
            // Position.Relative(0.5, 0.5).
            val emitterConfig = EmitterConfig(Emitter(100, TimeUnit.MILLISECONDS))
            emitterConfig.amountPerMs = 1.0f / 600

            party = Party(
                size = listOf(Size(12), Size(12), Size(8)),
                colors = listOf(0x0067C0, 0xED5933, 0x30D0AC, 0xFFAE00),
                shapes = listOf(
                    Shape.Circle,
                    Shape.Rectangle(0.6f)
                ),
                position = Position.Relative(0.5, 0.5),
                emitter = emitterConfig
            )
            return party
        }
    }

    /**
     * Actions the screen asks the host to perform. Each object overrides toString with a short
     * fixed label.
     */
    sealed class VideoListAction {
        data object GoBackEvent : VideoListAction() {
            override fun toString(): String = "GoBack"
        }

        data object LaunchSupportEvent : VideoListAction() {
            override fun toString(): String = "LaunchSupport"
        }

        data object LogoutEvent : VideoListAction() {
            override fun toString(): String = "Logout"
        }

        data object FinishedEducationEvent : VideoListAction() {
            override fun toString(): String = "FinishedEducation"
        }

        /**
         * Carries the whole list with the index of the chosen video, plus a start seek position
         * and the force-view flag.
         */
        data class LaunchVideoEvent(
            val videos: List<OnboardingVideo>,
            val videoIndex: Int,
            val startSeekPosition: Int,
            val forceView: Boolean
        ) : VideoListAction() {
            override fun toString(): String =
                "LaunchVideo(videos=$videos, videoIndex=$videoIndex, startSeekPosition=$startSeekPosition, forceView=$forceView)"
        }
    }

    /**
     * Snapshot the screen renders: plain values for display plus the callbacks the UI invokes.
     * party is null when no confetti should play.
     */
    data class ViewState(
        val party: Party?,
        val videos: List<OnboardingVideo>,
        val listingStatus: ListingReviewStatus,
        val reviewed: Boolean,
        val forceView: Boolean,
        val videoCount: Int,
        val numberViewed: Int,
        val totalLength: Int,
        val launchSupport: () -> Unit,
        val logout: () -> Unit,
        val onCloseClicked: () -> Unit,
        val launchVideo: (OnboardingVideo) -> Unit
    ) {
        override fun toString(): String =
            "State(party=$party, videos=$videos, listingStatus=$listingStatus, reviewed=$reviewed, " +
                "forceView=$forceView, videoCount=$videoCount, numberViewed=$numberViewed, " +
                "totalLength=$totalLength, launchSupport=$launchSupport, logout=$logout, " +
                "onCloseClicked=$onCloseClicked, launchVideo=$launchVideo)"
    }
}

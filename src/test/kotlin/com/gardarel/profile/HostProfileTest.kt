package com.gardarel.profile

import android.media.MediaPlayer
import androidx.lifecycle.ViewModelProvider
import app.di.viewmodel.TopHostViewModel
import app.di.viewmodel.TopHostViewModel.ScreenItem
import backend.RentalsApi
import java.time.LocalDate
import com.gardarel.android.ProgramTest
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.profile.garrevik.videolist.HostEductionActivity
import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity
import backend.ProfileApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The host's side of the profile: education videos, the performance tab's pages and the warnings. */
class HostProfileTest : ProgramTest() {

    private var hostId = 0L

    /** A host signed in on this device. */
    private fun host() {
        hostId = server.addUser("cy@example.com", "secret123", "Cy", "Moe", "2125550101", false, true)
        server.acceptTerms(hostId)
        signIn(hostId)
    }

    @Test
    fun watchingTheLastEducationVideoEndsTheForcedVideos() {
        host()
        ProfileApi.setMetadata(server, hostId, "host_onboarding_video_views", "1,2")
        val list = open(landing()) as HostEductionActivity
        val state = awaitOnMain("the videos are not listed") { list.viewModel.state.value?.takeIf { it.numberViewed == 2 } }
        state.launchVideo(state.videos.first { !it.userViewed })
        val player = next(list) as EducationVideoActivity
        // The player plays the video to its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("video"), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val media = MediaPlayer().apply { setDataSource("video"); prepare() }
        shadowOf(player.binding.videoView).onPreparedListener.onPrepared(media)
        player.binding.videoView.seekTo(9_500)
        awaitOnMain("the video is not marked watched") {
            ProfileApi.metadata(server, hostId, "host_onboarding_video_views")?.takeIf { it == "1,2,3" }
        }
        assertEquals(MainActivity::class.java.name, landing().component!!.className)
    }

    /** The host's main screen, the education videos watched, with a listing that [renter] booked this quarter as [statuses] say. */
    private fun topHost(vararg statuses: String): TopHostViewModel {
        host()
        ProfileApi.setMetadata(server, hostId, "host_onboarding_video_views", "1,2,3")
        val listing = server.addListing(hostId, "Austin", "TX", 120.0, "garage")
        statuses.forEachIndexed { n, status ->
            val renter = server.addUser("renter$n@example.com", "secret123", "Ren", "Ter$n")
            RentalsApi.addReservation(server, renter, listing, status, LocalDate.now())
        }
        val main = open(landing()) as MainActivity
        return ViewModelProvider(main, main.factory)[TopHostViewModel::class.java].also { vm ->
            vm.screenState.observe(main) {}
        }
    }

    private inline fun <reified T : ScreenItem> TopHostViewModel.card(): T =
        awaitOnMain("no ${T::class.simpleName}") { screenState.value?.items?.filterIsInstance<T>()?.firstOrNull() }

    @Test
    fun topHostDashboardShowsTheQuarterFromTheServer() {
        val vm = topHost("Active")
        assertEquals(2, vm.card<ScreenItem.Header>().progressRing!!.categoriesFulfilled)
        assertTrue(vm.card<ScreenItem.ReservationsCardItem>().requirementMet)
        assertTrue(vm.card<ScreenItem.ApprovalRateCardItem>().requirementMet)
        assertFalse(vm.card<ScreenItem.RatingCardItem>().requirementMet)
        assertFalse(vm.card<ScreenItem.ListingQualityCardItem>().requirementMet)
    }

    @Test
    fun anApprovalRateUnderTheThresholdIsAWarning() {
        val card = topHost("Active", "Denied").card<ScreenItem.ApprovalRateCardItem>()
        assertFalse(card.requirementMet)
        assertEquals(50, card.currentApprovalRatePercent)
        assertEquals(ScreenItem.IndicatorColor.WarningIndicator, card.indicatorColor)
    }
}

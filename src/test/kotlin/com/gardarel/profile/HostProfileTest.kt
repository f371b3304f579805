package com.gardarel.profile

import android.media.MediaPlayer
import com.gardarel.android.ProgramTest
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.profile.garrevik.videolist.HostEductionActivity
import com.gardarel.profile.garrevik.videoplayer.EducationVideoActivity
import backend.ProfileApi
import org.junit.Assert.assertEquals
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
}

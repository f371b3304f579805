/*
 * Checks the host's profile screens under Robolectric against the test server: the forced
 * education videos and their player, the top-host dashboard's cards, the Performance tab's review
 * prompts, the Google Maps onboarding, suspension warnings and commitments, quality alerts and the
 * Account tab's privacy link. host creates and signs in a host whose id the ProfileApi and
 * RentalsApi helpers take. With videos "1,2" marked watched, landing opens the video list; most
 * tests mark "1,2,3" so that landing opens the main screen instead. Compose screens are driven
 * through semantics: tap runs the OnClick of a node that holds a text, and fields are filled
 * through their SetText action. Each outcome is read back from the server.
 */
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
import org.robolectric.annotation.Config
import android.app.Application
import android.content.Intent
import com.dranebex.ui.KusChatActivity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.text.AnnotatedString
import com.gardarel.profile.hostqualityalert.HostQualityAlertsActivity
import com.gardarel.profile.suspension.d15n.D15nSuspensionWarningActivity
import com.gardarel.profile.suspension.hostquality.HostQualityCommitmentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.gardarel.profile.yourprivacychoices.YourPrivacyChoicesActivity
import com.gardarel.js.R
import com.gardarel.profile.reviews.AllAvailableReviewPromptActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The host's side of the profile: education videos, the performance tab's pages and the warnings. */
class HostProfileTest : ProgramTest() {

    /**
     * Set by host; every server helper in these tests takes it.
     */
    private var hostId = 0L

    /** A host signed in on this device. */
    private fun host() {
        hostId = server.addUser("cy@example.com", "secret123", "Cy", "Moe", "2125550101", false, true)
        server.acceptTerms(hostId)
        signIn(hostId)
    }

    /** The player of the last video that a host sent to the forced videos has not watched, opened once they show as forced. */
    private fun lastVideo(): EducationVideoActivity {
        host()
        // With only videos 1 and 2 watched, landing opens the video list instead of the main
        // screen.
        ProfileApi.setMetadata(server, hostId, "host_onboarding_video_views", "1,2")
        val list = open(landing()) as HostEductionActivity
        // Waits until two videos count as viewed and forceView is true, then starts the first
        // video not yet watched through the state's own callback.
        val state = awaitOnMain("the videos are not listed") { list.viewModel.state.value?.takeIf { it.numberViewed == 2 && list.viewModel.forceView.value == true } }
        state.launchVideo(state.videos.first { !it.userViewed })
        return next(list) as EducationVideoActivity
    }

    @Test
    fun watchingTheLastEducationVideoEndsTheForcedVideos() {
        val player = lastVideo()
        // The player plays the video to its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("video"), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val media = MediaPlayer().apply { setDataSource("video"); prepare() }
        // Hands the prepared player to the video view's prepared listener.
        shadowOf(player.binding.videoView).onPreparedListener.onPrepared(media)
        // Seeking to 9,500 ms, 500 ms before the end, is what the test expects to mark the video
        // watched.
        player.binding.videoView.seekTo(9_500)
        awaitOnMain("the video is not marked watched") {
            // The stored value must be exactly "1,2,3", so order matters.
            ProfileApi.metadata(server, hostId, "host_onboarding_video_views")?.takeIf { it == "1,2,3" }
        }
        // With all three videos watched, landing resolves to MainActivity.
        assertEquals(MainActivity::class.java.name, landing().component!!.className)
    }

    @Test
    fun theQuestionOnClosingAVideoOpenAsThePlayerIsRebuiltClosesAndThePlayerStays() {
        val player = lastVideo()
        // Waits for a non-null screen state, then calls its exit callback, which shows the tagged
        // dialog.
        awaitOnMain("no close button") { player.viewModel.screenState.value }.onExitClicked()
        awaitOnMain("no question on closing") { player.supportFragmentManager.findFragmentByTag("exitConfirmationDialog") }
        // recreate rebuilds the player as a configuration change would. The dialog must be gone
        // afterwards and the player not finishing.
        val again = recreate(player) as EducationVideoActivity
        awaitOnMain("the rebuilt player keeps the question") {
            Unit.takeIf { again.supportFragmentManager.findFragmentByTag("exitConfirmationDialog") == null }
        }
        assertFalse(again.isFinishing)
    }

    /** The host's main screen, the education videos watched, with a listing that [renter] booked this quarter as [statuses] say. */
    private fun topHost(vararg statuses: String): TopHostViewModel {
        host()
        ProfileApi.setMetadata(server, hostId, "host_onboarding_video_views", "1,2,3")
        val listing = server.addListing(hostId, "Austin", "TX", 120.0, "garage")
        // Each status gets its own renter (renter0@, renter1@, and so on) booked on the same $120
        // garage, starting today.
        statuses.forEachIndexed { n, status ->
            val renter = server.addUser("renter$n@example.com", "secret123", "Ren", "Ter$n")
            RentalsApi.addReservation(server, renter, listing, status, LocalDate.now())
        }
        val main = open(landing()) as MainActivity
        // Takes the view model from the activity's factory. The empty observer keeps screenState
        // observed while main is active, so it produces values.
        return ViewModelProvider(main, main.factory)[TopHostViewModel::class.java].also { vm ->
            vm.screenState.observe(main) {}
        }
    }

    /**
     * Waits until the screen's items include an item of type T and returns the first one.
     */
    private inline fun <reified T : ScreenItem> TopHostViewModel.card(): T =
        awaitOnMain("no ${T::class.simpleName}") { screenState.value?.items?.filterIsInstance<T>()?.firstOrNull() }

    @Test
    fun topHostDashboardShowsTheQuarterFromTheServer() {
        val vm = topHost("Active")
        // With one Active reservation, the header counts 2 categories fulfilled: reservations and
        // approval rate are met, while rating and listing quality are not.
        assertEquals(2, vm.card<ScreenItem.Header>().progressRing!!.categoriesFulfilled)
        assertTrue(vm.card<ScreenItem.ReservationsCardItem>().requirementMet)
        assertTrue(vm.card<ScreenItem.ApprovalRateCardItem>().requirementMet)
        assertFalse(vm.card<ScreenItem.RatingCardItem>().requirementMet)
        assertFalse(vm.card<ScreenItem.ListingQualityCardItem>().requirementMet)
        assertEquals("Message response time under 4 hours", vm.card<ScreenItem.ResponsivenessCardItem>().subtitle)
    }

    @Test
    fun anApprovalRateUnderTheThresholdIsAWarning() {
        // One Active and one Denied reservation give 1 approved out of 2, which is 50 percent.
        // That falls under the threshold, so the card is unmet and uses the warning color.
        val card = topHost("Active", "Denied").card<ScreenItem.ApprovalRateCardItem>()
        assertFalse(card.requirementMet)
        assertEquals(50, card.currentApprovalRatePercent)
        assertEquals(ScreenItem.IndicatorColor.WarningIndicator, card.indicatorColor)
    }

    /** Taps the innermost clickable compose node under [view] that holds [text]. */
    private fun tap(view: View, text: String) = awaitOnMain("nothing to tap says $text") {
        // Of the nodes with an OnClick whose texts hold text, the last in the order nodes returns
        // them is taken. Its action runs after the wait, and !! throws if that action is null.
        nodes(view).lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
    }.config[SemanticsActions.OnClick].action!!()

    /** The host's main screen on the Performance tab's Reviews page, with a past renter for each of [firsts]; their reservations. */
    private fun reviewsPage(vararg firsts: String): Pair<MainActivity, List<Long>> {
        host()
        ProfileApi.setMetadata(server, hostId, "host_onboarding_video_views", "1,2,3")
        // Each first name becomes a renter "<first> Ray" with a lowercased email. Each renter has
        // their own $80 garage and a stay that started three months ago and has Ended. The result
        // returns the reservation ids in the same order.
        val stays = firsts.map { first ->
            val renter = server.addUser("${first.lowercase()}@example.com", "secret123", first, "Ray")
            val garage = server.addListing(hostId, "Austin", "TX", 80.0, "Garage")
            RentalsApi.addReservation(server, renter, garage, "Ended", LocalDate.now().minusMonths(3))
        }
        val main = open(landing()) as MainActivity
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        // Selects the Performance item by title, then taps its Reviews page.
        bar.selectedItemId = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == "Performance" }.itemId
        tap(main.window.decorView, "Reviews")
        // Waits only for the first renter, shown as "<first> R.".
        awaitOnMain("the page shows no renters to ask") { shownTexts(main.window.decorView).takeIf { "${firsts[0]} R." in it } }
        return main to stays
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun viewAllOpensEveryRenterToAskForAReview() {
        // The page asks about two renters and offers the rest behind its view-all button.
        val main = reviewsPage("Bo", "Di", "Flo").first
        tap(main.window.decorView, "View all")
        // The next started activity must be the full prompt list, with all three renters on it.
        val all = next(main)
        assertEquals(AllAvailableReviewPromptActivity::class.java, all.javaClass)
        awaitOnMain("not every renter is listed") { shownTexts(all.window.decorView).takeIf { it.containsAll(listOf("Bo R.", "Di R.", "Flo R.")) } }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aRenterIsAskedForAReviewAndAnotherPromptDismissed() {
        val (main, stays) = reviewsPage("Bo", "Di")
        tap(main.window.decorView, "Dismiss")
        // Either stay's prompt may be the one dismissed, so both are checked.
        awaitOnMain("no prompt was dismissed") { stays.firstOrNull { ProfileApi.reviewPrompt(server, it) == "dismissed" } }
        // One "Dismiss" button is left: the other renter's.
        awaitOnMain("the dismissed prompt is still listed") { shownTexts(main.window.decorView).takeIf { it.count { t -> t == "Dismiss" } == 1 } }
        tap(main.window.decorView, "Send review request")
        awaitOnMain("no renter was asked") { stays.firstOrNull { ProfileApi.reviewPrompt(server, it) == "requested" } }
        // Both prompts leave the page.
        awaitOnMain("the answered prompts are still listed") {
            shownTexts(main.window.decorView).takeIf { "Bo R." !in it && "Di R." !in it }
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun pullingTheReviewsPageDownShowsTheRefreshUntilTheReloadEnds() {
        val vm = reviewsPage("Bo").first.reviewsViewModel
        // showPullRefresh must be true right after the request, before any wait, and must become
        // false once the reload ends.
        vm.screenState.value!!.onPullRefreshRequested()
        assertTrue("no refresh is shown", vm.screenState.value!!.showPullRefresh)
        awaitOnMain("the refresh never ends") { vm.screenState.value!!.takeIf { !it.showPullRefresh } }
    }

    @Test
    fun applyingForGoogleMapsOpensTheOnboardingWhoseSchedulingLinkOpensInTheBrowser() {
        host()
        ProfileApi.setMetadata(server, hostId, "host_onboarding_video_views", "1,2,3")
        server.addListing(hostId, "Austin", "TX", 120.0, "garage")
        // The google_maps_prompt metadata makes the main screen show the tagged sheet. That
        // sheet's dialog window is used as the root for taps.
        ProfileApi.setMetadata(server, hostId, "google_maps_prompt", "true")
        val main = open(landing()) as MainActivity
        val sheet = awaitOnMain("no Google Maps sheet") {
            (main.supportFragmentManager.findFragmentByTag("googleMapsApplication") as? DialogFragment)?.dialog?.window?.decorView
        }
        tap(sheet, "Apply now")
        val onboarding = next(main)
        // The activity is compared by class name as a string.
        assertEquals("com.gardarel.profile.googlemapsonboarding.GoogleMapsOnboardingActivity", onboarding.javaClass.name)
        tap(onboarding.window.decorView, "Schedule a call")
        val browser = awaitOnMain("the scheduling link is not opened") { shadowOf(onboarding).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // "Schedule a call" must start an ACTION_VIEW intent for this exact URL.
        assertEquals("https://sitedomain.example/google-maps-onboarding", browser.dataString)
        // Optimizing the listing shows its sheet, whose questions go to the support chat.
        tap(onboarding.window.decorView, "Optimize your listing")
        val optimization = awaitOnMain("no listing optimization sheet") {
            ((onboarding as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("listing_optimization_bottom_sheet") as? DialogFragment)?.dialog?.window?.decorView
        }
        tap(optimization, "Chat with our team")
        // The chat is started through the application context, so the application's shadow is
        // checked and not the onboarding's.
        val chat = awaitOnMain("the support chat is not opened") { shadowOf(context as Application).nextStartedActivity }
        assertEquals(KusChatActivity::class.java.name, chat.component!!.className)
        tap(optimization, "Close")
        tap(onboarding.window.decorView, "Close")
        // Closing the sheet and then the onboarding must finish the onboarding activity.
        awaitOnMain("the onboarding stays open") { onboarding.isFinishing.takeIf { it } }
    }

    @Test
    fun agreeingToTheOffPlatformWarningLiftsTheSuspension() {
        host()
        // The last argument is false here and true in the permanent-suspension test, where
        // agreeing leaves the suspension in place.
        ProfileApi.suspend(server, hostId, "temp_disintermediation", false)
        // The main screen's start-up prompts open the warning.
        ProfileApi.setMetadata(server, hostId, "host_onboarding_video_views", "1,2,3")
        // The main screen starts the warning itself, so it is the next started activity.
        val warning = next(open(landing()))
        assertEquals(D15nSuspensionWarningActivity::class.java, warning.javaClass)
        tap(warning.window.decorView, "I agree")
        awaitOnMain("the warning stays open") { warning.isFinishing.takeIf { it } }
        // Agreeing clears the suspension and stores the acknowledgement metadata.
        assertEquals(null, ProfileApi.suspension(server, hostId))
        assertEquals("acknowledged", ProfileApi.metadata(server, hostId, "disintermediation_acknowledgement"))
    }

    @Test
    fun aPermanentSuspensionIsNotLiftedByAgreeing() {
        host()
        ProfileApi.suspend(server, hostId, "temp_disintermediation", true)
        // Opened directly, without going through the main screen.
        val warning = open(Intent(context, D15nSuspensionWarningActivity::class.java))
        tap(warning.window.decorView, "I agree")
        // The refusal is shown on the warning, which stays open with the suspension unchanged.
        awaitOnMain("no error is shown") { shownTexts(warning.window.decorView).takeIf { "This suspension can't be lifted here. Please contact us." in it } }
        assertFalse(warning.isFinishing)
        assertEquals("temp_disintermediation", ProfileApi.suspension(server, hostId))
    }

    @Test
    fun aSuspendedHostCommitsToTheStandards() {
        host()
        ProfileApi.addAlert(server, hostId, "suspended", "Three requests expired unanswered", "lift_suspension")
        val commitment = open(Intent(context, HostQualityCommitmentActivity::class.java))
        // The first node with a SetText action is taken as the text field, and its text is set
        // through that action.
        val field = awaitOnMain("no field to write in") { nodes(commitment.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("I will answer every request within a day"))
        tap(commitment.window.decorView, "Submit")
        awaitOnMain("the suspension stays") { commitment.isFinishing.takeIf { it } }
        // Submitting clears the suspension and stores the written text exactly.
        assertEquals(null, ProfileApi.suspension(server, hostId))
        assertEquals("I will answer every request within a day", ProfileApi.metadata(server, hostId, "host_quality_commitment"))
    }

    @Test
    fun aHostSeesTheirAlertsAndIsLedToLiftTheSuspension() {
        host()
        // The alert carries two steps, one of which, lift_suspension, is shown as "lift
        // suspension".
        val alert = ProfileApi.addAlert(server, hostId, "suspended", "Three requests expired unanswered", "update_calendar", "lift_suspension")
        ProfileApi.setMetadata(server, hostId, "host_onboarding_video_views", "1,2,3")
        val alerts = next(open(landing()))
        assertEquals(HostQualityAlertsActivity::class.java, alerts.javaClass)
        awaitOnMain("the alert is not shown") { shownTexts(alerts.window.decorView).takeIf { "Three requests expired unanswered" in it } }
        // The alert is marked seen on the server only after it has been shown.
        awaitOnMain("the shown alert is not marked seen") { ProfileApi.alertSeen(server, alert).takeIf { it } }
        tap(alerts.window.decorView, "lift suspension")
        val commitment = next(alerts)
        assertEquals(HostQualityCommitmentActivity::class.java, commitment.javaClass)
        // Once the host has committed, the alerts page shows the server's alerts without the step that is done.
        val field = awaitOnMain("no field to write in") { nodes(commitment.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("I will answer every request within a day"))
        tap(commitment.window.decorView, "Submit")
        awaitOnMain("the commitment stays open") { commitment.isFinishing.takeIf { it } }
        // Returns to the alerts page after the commitment finishes.
        backTo(alerts)
        // The failure message lists the page's shown texts at the time of failure.
        awaitOnMain({ "the alerts page shows ${shownTexts(alerts.window.decorView)}" }) {
            // The alert's text stays, but its lift-suspension step is gone.
            shownTexts(alerts.window.decorView).takeIf { "Three requests expired unanswered" in it && "lift suspension" !in it }
        }
    }

    @Test
    fun theAccountTabsFooterButtonOpensThePrivacyChoices() {
        host()
        ProfileApi.setMetadata(server, hostId, "host_onboarding_video_views", "1,2,3")
        val main = open(landing()) as MainActivity
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        // Selects the Account item by title in the bottom bar.
        bar.selectedItemId = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == "Account" }.itemId
        // The footer is the list's last row: the tab's list is scrolled a row at a time (to its end) until its button shows.
        val tab = main.findViewById<View>(R.id.routeContainer)!!
        // The row index used for each scroll, increased after every attempt.
        var row = 0
        // If no clickable node holds the text yet, the first node that can scroll to an index is
        // scrolled to row, and row then goes up by one. runCatching swallows errors from indexes
        // past the end. The block returns null, so the wait continues until the button is found,
        // and then its OnClick runs.
        awaitOnMain("the Account tab's footer shows no privacy choices") {
            nodes(tab).lastOrNull { SemanticsActions.OnClick in it.config && "Your privacy choices" in it.texts() }
                ?: nodes(tab).firstOrNull { SemanticsActions.ScrollToIndex in it.config }?.let { runCatching { it.config[SemanticsActions.ScrollToIndex].action!!(row++) }; null }
        }.config[SemanticsActions.OnClick].action!!()
        // The privacy choices must be the next activity started from the main screen.
        assertEquals(YourPrivacyChoicesActivity::class.java, next(main).javaClass)
    }
}

/*
 * Checks the host's handling of reservations under Robolectric against the test server: approve
 * links and reservation links, declining, cancelling and ending stays from a reservation's
 * details, and the Reservations tab's subtabs. Each test first calls request, which creates a
 * host, a renter and one reservation on a garage, signs the host in, and stores both user ids in
 * fields that the link URLs and later setup use. Screens are reached through a deep link, a direct
 * ReservationActivity intent or the main screen's bottom bar, and tap finds a control by its exact
 * text in either the view tree or the compose semantics tree. Each test waits on shown text and
 * reads the reservation's status back from the server; settle then drains the main looper before
 * the next test.
 */
package com.gardarel.listings.reservation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gardarel.js.R
import backend.HostresApi
import backend.RentalsApi
import com.gardarel.android.ProgramTest
import com.gardarel.android.deeplink.DeepLinkActivity
import com.gardarel.android.ui.SplashActivity
import com.gardarel.android.ui.home.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.gardarel.listings.reservation.congrats.HostCongratsFragment
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The host's reservations: a renter's request approved, declined, a stay cancelled or ended, the Reservations tab. */
class HostReservationsTest : ProgramTest() {

    /**
     * Set by request, so request must run before any link URL is built from hostId.
     */
    private var hostId = 0L
    private var renterId = 0L

    /**
     * A host signed in with a $200 garage, and a renter's request for it made [daysAhead] days before its start; a
     * host not yet flagged as one ([isHost] false) lands on the main screen rather than the host's onboarding.
     */
    private fun request(status: String = "Pending", start: LocalDate = LocalDate.now().plusDays(7), isHost: Boolean = true): Long {
        // The last two arguments are always each other's negation, so isHost alone picks between
        // them. The host accepts the terms and signs in before the listing and the reservation
        // exist.
        hostId = server.addUser("hal@example.com", "secret123", "Hal", "Host", "2125550101", !isHost, isHost)
        renterId = server.addUser("rae@example.com", "secret123", "Rae", "Renter")
        server.acceptTerms(hostId)
        signIn(hostId)
        // Returns the reservation's id. The listing's city and state are what the tab tests tap as
        // "Austin, TX".
        return RentalsApi.addReservation(server, renterId, server.addListing(hostId, "Austin", "TX", 200.0, "garage"), status, start)
    }

    @After
    fun settle() {
        // Each of the 30 rounds moves the main looper's clock 16 ms and sleeps 20 ms of real time.
        // That is about 480 ms of looper time and 600 ms of wall time, giving posted and
        // background work a chance to finish after each test.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    /** The screens that a link opens, the reservation's screen among them. */
    private fun followToReservation(link: String): FragmentActivity {
        // The link goes in as an ACTION_VIEW intent. Each call to nextStartedActivity removes one
        // started intent from the queue and gives null when the queue is empty, which ends the
        // sequence. Intents started before the ReservationActivity one are discarded.
        val linkScreen = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val intent = awaitOnMain("the link opened no reservation") {
            generateSequence { shadowOf(linkScreen).nextStartedActivity }.firstOrNull {
                it.component?.className == ReservationActivity::class.java.name
            }
        }
        // Cast to FragmentActivity because the approve test reads its supportFragmentManager.
        return open(intent) as FragmentActivity
    }

    private fun shownOn(screen: Activity) = shownTexts(screen.window.decorView)

    /** The reservation's screen, opened on its details as the app's navigator opens it (launch mode 0). */
    private fun details(id: Long) = open(Intent(context, ReservationActivity::class.java)
        .putExtra("launchMode", 0).putExtra("reservationId", id.toInt())) as FragmentActivity

    /** The details scrolled down to the actions that stand below them; the buttons take one tap per 600 ms of uptime. */
    private fun actions(id: Long) = details(id).also { screen ->
        awaitOnMain("the reservation's details are not shown") {
            // Waits until the details list has at least one row, then scrolls to the last row,
            // where the action buttons are.
            screen.findViewById<RecyclerView>(R.id.list)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        // Idling a whole second moves uptime past the tap window named above before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Taps the first shown view, or tappable compose node, whose text is [text]. */
    private fun tap(screen: Activity, text: String) {
        // views lists a view and then, depth-first, all its descendants. nodes does the same for
        // semantics nodes.
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        // The wait's block returns a click action rather than clicking, and the trailing () runs
        // that action once. A shown TextView (a Button included) whose text equals the given text
        // exactly is preferred. Only when none matches is each compose root laid out and searched
        // for a node whose Text list holds the text. The click then comes from the nearest node,
        // starting with that node and going up through its parents, that has an OnClick action.
        // Because the match is exact, "Decline" never matches "Reservation declined".
        awaitOnMain("no \"$text\" to tap") {
            val all = views(screen.window.decorView)
            all.firstOrNull { it.isShown && it is TextView && it.text.toString() == text }?.let { { it.performClick() } }
                ?: all.filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.firstOrNull { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
                }?.let { node -> generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action } }
        }()
    }

    @Test
    fun anApproveLinkApprovesTheRequestAndTheRenterSeesItApproved() {
        val id = request()
        val screen = followToReservation("https://sitedomain.example/dashboard/$hostId/listings?approve=$id")
        // The congratulations fragment is looked for among the child fragments of the primary
        // navigation fragment, and it counts only once "Way to go!" is also shown.
        awaitOnMain("no congratulations after approving") {
            screen.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.filterIsInstance<HostCongratsFragment>()?.firstOrNull()?.takeIf { shownOn(screen).contains("Way to go!") }
        }
        // The server's status is read only after the screen has shown its success.
        assertEquals("Approved", RentalsApi.status(server, id))
        assertTrue(shownOn(screen).toString(), shownOn(screen).any { it.startsWith("You approved Rae") })
        // Approving cancels nothing: no canceled banner shows.
        assertTrue(shownOn(screen).toString(), "This reservation was canceled" !in shownOn(screen))
    }

    @Test
    fun aRequestsDetailsNameItsStatusAboveTheRentersReservation() {
        val screen = details(request())
        // Both the whole title line and a separate text that is exactly "Pending" must be shown,
        // because shownOn compares whole strings.
        awaitOnMain("the details name no status") { shownOn(screen).takeIf { "Rae's reservation: Pending" in it } }
        assertTrue(shownOn(screen).toString(), "Pending" in shownOn(screen))
    }

    @Test
    fun aLinkToAReservationTheHostCannotSeeOpensTheSplashScreen() {
        request()
        // A second host with the same two flags owns this listing. The link pairs the signed-in
        // host's id with a reservation the signed-in host does not own.
        val otherHost = server.addUser("ola@example.com", "secret123", "Ola", "Other", "2125550102", false, true)
        val theirs = RentalsApi.addReservation(server, renterId, server.addListing(otherHost, "Dallas", "TX", 100.0, "garage"), "Pending", LocalDate.now().plusDays(7))
        val link = Uri.parse("https://sitedomain.example/dashboard/$hostId/rentals/$theirs")
        val linkScreen = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        // Unlike followToReservation, only the first started activity is taken, with no scan.
        val next = awaitOnMain("the link opened nothing") { shadowOf(linkScreen).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, next.component?.className)
    }

    @Test
    fun aRequestThatIsNoLongerPendingIsNotApproved() {
        // The reservation starts as Denied, so the approve link must refuse it and leave its
        // status unchanged.
        val id = request(status = "Denied")
        followToReservation("https://sitedomain.example/dashboard/$hostId/listings?approve=$id")
        // Waits for any non-empty toast, then checks its exact wording.
        awaitOnMain("no refusal shown") { ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } }
        assertEquals("This request is no longer pending.", ShadowToast.getTextOfLatestToast())
        assertEquals("Denied", RentalsApi.status(server, id))
    }

    @Test
    fun theHostDeclinesARequestWithAReasonFromItsDetails() {
        val id = request()
        val screen = actions(id)
        // This first "Decline" opens the reason form. The tap at 155 submits the form.
        tap(screen, "Decline")
        // The host opens the reasons' list and picks one.
        val reasons = awaitOnMain("no reasons to pick") { screen.findViewById<AutoCompleteTextView>(R.id.declineReason) }
        reasons.showDropDown()
        awaitOnMain("the reasons' list does not open") { reasons.takeIf { it.isPopupShowing } }
        // Selects the adapter position whose item equals the reason. first throws if no item has
        // that text.
        reasons.listSelection = reasons.adapter!!.run { (0 until count).first { getItem(it) == "The monthly price is incorrect" } }
        // performCompletion puts the selected item into the field.
        reasons.performCompletion()
        tap(screen, "Decline")
        awaitOnMain("the request was not declined") { RentalsApi.status(server, id).takeIf { it == "Denied" } }
        // The metadata is fetched as the host, and the chosen reason must appear in it as
        // price_concern.
        call(hostId, "reservation_metadata?reservation_id=$id").let { assertTrue(it, it.contains("price_concern")) }
        awaitOnMain("the details do not show the request declined") { shownOn(screen).takeIf { "Reservation declined" in it } }
    }

    @Test
    fun theHostCancelsAnApprovedReservationWithAReason() {
        val id = request(status = "Approved")
        val screen = actions(id)
        // The first tap opens the reasons, the next picks one, and the third confirms the
        // cancellation.
        tap(screen, "Cancel reservation")
        tap(screen, "They found storage elsewhere")
        tap(screen, "Cancel reservation")
        awaitOnMain("the reservation was not cancelled") { RentalsApi.status(server, id).takeIf { it == "Host_Canceled" } }
        awaitOnMain("no canceled banner shows") { shownOn(screen).takeIf { "This reservation was canceled" in it } }
        // A fresh details screen is opened to check that the title gives the status in words
        // ("Canceled by host") and not as Host_Canceled.
        val cancelled = details(id)
        awaitOnMain("the title names no state in words") { shownOn(cancelled).takeIf { "Rae's reservation: Canceled by host" in it } }
    }

    @Test
    fun theHostEndsAnActiveStayWhoseRenterMovedOut() {
        // A start 30 days back makes the Active stay one that is already under way.
        val id = request(status = "Active", start = LocalDate.now().minusDays(30))
        val screen = actions(id)
        tap(screen, "End reservation")
        tap(screen, "No, they already moved out")
        // The second "End reservation" tap waits for the final payout note, so it confirms the
        // step after the question.
        awaitOnMain("the final payout's note does not show") { shownOn(screen).takeIf { it.any { t -> t.startsWith("Your final payout") } } }
        tap(screen, "End reservation")
        awaitOnMain("the stay was not ended") { RentalsApi.status(server, id).takeIf { it == "Ended" } }
    }

    @Test
    fun theHostAsksToEvictARenterWhoseItemsAreStillInTheSpace() {
        // Same setup as the end-of-stay test, but the answer leads to the eviction form.
        val id = request(status = "Active", start = LocalDate.now().minusDays(30))
        val screen = actions(id)
        tap(screen, "End reservation")
        tap(screen, "Yes, their items are still in my space")
        tap(screen, "Continue")
        awaitOnMain("no eviction form") { screen.findViewById<TextInputLayout>(R.id.tilEvictionReason) }.editText!!.setText("They stopped paying")
        tap(screen, "Request eviction")
        awaitOnMain("the eviction was not requested") { HostresApi.evictionRequested(server, id).takeIf { it } }
        // Requesting an eviction leaves the reservation Active.
        assertEquals("Active", RentalsApi.status(server, id))
        awaitOnMain("the details do not tell that the request was sent") { shownOn(screen).takeIf { "Eviction request sent" in it } }
        // Back on the reservation, not on the end screen's question.
        assertTrue(shownOn(screen).toString(), "Are their items still stored in your space?" !in shownOn(screen))
    }

    /** The main screen on its Reservations tab. */
    private fun reservationsTab(): MainActivity {
        val main = open(landing()) as MainActivity
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        // Finds the bottom-bar item titled "Reservations" (first throws if there is none) and
        // selects it, which switches the tab.
        bar.selectedItemId = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == "Reservations" }.itemId
        return main
    }

    @Test
    fun theReservationsTabShowsARentersPendingRequestToApprove() {
        // With isHost false, the signed-in account lands on the main screen, where the tab is.
        val id = request(isHost = false)
        val main = reservationsTab()
        // The listing's "Austin, TX" heading is tapped before the request's row is looked for.
        tap(main, "Austin, TX")
        awaitOnMain("the request's row does not show") { shownOn(main).takeIf { "Rae R." in it && "Decline" in it } }
        tap(main, "Approve")
        val approval = awaitOnMain("approving opened nothing") { shadowOf(main).nextStartedActivity }
        assertEquals(ReservationActivity::class.java.name, approval.component?.className)
        // The approval opens ReservationActivity with launch mode 2, not the 0 that details uses.
        // Comparing the two extras as a pair prints both on failure. The defaults, -1 and 0, can't
        // equal the expected values, so a missing extra fails.
        assertEquals(2 to id.toInt(), approval.getIntExtra("launchMode", -1) to approval.getIntExtra("reservationId", 0))
    }

    @Test
    fun theHistorySubtabListsAStayTheHostCancelledAndARequestTheyDeclined() {
        // Rae's stay is cancelled by the host. Tia's request, on a second listing in the same
        // city, was declined.
        request(status = "Host_Canceled", isHost = false)
        val shed = server.addListing(hostId, "Austin", "TX", 150.0, "shed")
        RentalsApi.addReservation(server, server.addUser("tia@example.com", "secret123", "Tia", "Turned"), shed, "Denied", LocalDate.now().plusDays(7))
        val main = reservationsTab()
        tap(main, "History")
        tap(main, "Austin, TX")
        // The two names show as first name plus last initial.
        awaitOnMain("the history subtab does not list both") { shownOn(main).takeIf { "Rae R." in it && "Tia T." in it } }
    }

    @Test
    fun aJumpToAnAddressInTheActiveSubtabScrollsTheActiveList() {
        // Eleven Active reservations starting today: Austin plus ten more cities, each on its own
        // $150 shed.
        request(status = "Active", start = LocalDate.now(), isHost = false)
        val cities = listOf("Boise", "Dallas", "Denver", "El Paso", "Fresno", "Houston", "Mesa", "Omaha", "Tampa", "Tulsa")
        cities.forEach { RentalsApi.addReservation(server, renterId, server.addListing(hostId, it, "TX", 150.0, "shed"), "Active", LocalDate.now()) }
        val main = reservationsTab()
        tap(main, "Active")
        val active = awaitOnMain("the active subtab is not loaded") {
            // Reads the view model's second subtab state directly. The safe cast gives null until
            // that state is LoadedScreenState.
            main.reservationsTabViewModel.secondSubtab.screenState.value as? app.listing.ui.ScreenState.LoadedScreenState
        }
        // Each address header is a pair. Its first part is looked for among the shown texts, and
        // its second is the key passed to onJumpToHeader.
        val (first, last) = active.actionRow.bulkEditOptions.addressHeaders.let { it.first() to it.last() }
        // At the start the first address is shown and the last is not, so the list is taller than
        // the screen.
        awaitOnMain("the active subtab does not start at its first address") { shownOn(main).takeIf { first.first in it && last.first !in it } }
        // Jumps through the view model's callback rather than through a control on screen.
        active.actionRow.bulkEditOptions.onJumpToHeader(last.second)
        awaitOnMain("the active list did not move to the address") { shownOn(main).takeIf { last.first in it } }
    }

    @Test
    fun eachSubtabOfTheReservationsTabListsOnlyItsStatuses() {
        // Austin has Rae's Pending request. Dallas has Sam's Approved stay starting today and
        // Tia's stay that Ended 60 days after it began.
        request(isHost = false)
        val dallas = server.addListing(hostId, "Dallas", "TX", 150.0, "shed")
        RentalsApi.addReservation(server, server.addUser("sam@example.com", "secret123", "Sam", "Stay"), dallas, "Approved", LocalDate.now())
        RentalsApi.addReservation(server, server.addUser("tia@example.com", "secret123", "Tia", "Gone"), dallas, "Ended", LocalDate.now().minusDays(60))
        val main = reservationsTab()
        // The tab opens on its pending subtab, so no subtab is tapped first.
        awaitOnMain("the pending subtab lists more than Austin's request") { shownOn(main).takeIf { "Austin, TX" in it && "Dallas, TX" !in it } }
        tap(main, "Active")
        tap(main, "Dallas, TX")
        awaitOnMain("the active subtab does not list only the approved stay") {
            shownOn(main).takeIf { "Sam S." in it && "Tia G." !in it && "Austin, TX" !in it }
        }
        tap(main, "History")
        // Waiting for Sam's row to disappear shows that the History subtab has replaced Active
        // before "Dallas, TX" is tapped.
        awaitOnMain("the history subtab does not show") { shownOn(main).takeIf { "Sam S." !in it } }
        tap(main, "Dallas, TX")
        awaitOnMain("the history subtab does not list only the ended stay") {
            shownOn(main).takeIf { "Tia G." in it && "Sam S." !in it && "Austin, TX" !in it }
        }
    }
}

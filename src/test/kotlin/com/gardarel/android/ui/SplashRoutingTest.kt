/*
 * Drives the launcher and the main screen under Robolectric against the test server. Each test
 * seeds users, listings, reservations, conversations or metadata on the server and stores a
 * session through the base class. It then takes the intent returned by landing() and opens it. The
 * helpers read the main screen in two ways: tabTitles and show go through the bottom navigation
 * bar and the nested navigation fragment, while routeNodes and tapRoute reach into the Compose
 * tree behind the route container.
 */
package com.gardarel.android.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.MainApi
import backend.ProfileApi
import backend.RentalsApi
import com.gardarel.android.ProgramTest
import com.gardarel.android.ui.home.HomeTabItem
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.authentication.AuthActivity
import com.gardarel.js.R
import com.gardarel.profile.garrevik.videolist.HostEductionActivity
import com.gardarel.search.redesigned.SearchPageActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.robolectric.shadows.ShadowDialog

/** The launcher routes by the stored session and what the server says of the user; the main screen shows the role's tabs. */
class SplashRoutingTest : ProgramTest() {

    @Test
    fun withNoSessionItOpensSignInOnTheRoleChoice() {
        // landing() returns the intent the launcher would start rather than an open screen, so the
        // route can be checked before anything opens; with no session stored, that intent names
        // the sign-in activity.
        val intent = landing()
        assertEquals(AuthActivity::class.java.name, intent.component!!.className)
        val signIn = open(intent)
        // The wait passes only once the role choice's host container is both found and on screen;
        // a view that exists but is hidden does not count.
        awaitOnMain("the role choice is not shown") { signIn.findViewById<View>(R.id.containerBecomeHost)?.takeIf { it.isShown } }
    }

    @Test
    fun findingStorageSignedOutOpensTheRentersMainScreenWhichStays() {
        val signIn = open(landing())
        val findStorage = awaitOnMain("the role choice is not shown") {
            signIn.findViewById<View>(R.id.containerFindStorage)?.takeIf { it.isShown }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the role choice's double-tap guard
        // The find-storage option is clicked while still signed out, so the renter's main screen
        // opens for a visitor.
        findStorage.performClick()
        // next(signIn) yields the activity started from the sign-in screen, and the cast fails the
        // test if that is not the main screen.
        val main = next(signIn) as MainActivity
        // A visitor gets the same four tabs, in the same order, as a signed-in renter.
        assertEquals(listOf("Search", "Rentals", "Inbox", "Profile"), main.tabTitles())
        // The visitor's reads are answered as a visitor's, so nothing ends a session that was never there.
        awaitOnMain("the referral badge was not loaded") { main.homeViewModel.referralBadgeVisible.value }
        // No activity was started from the main screen, so it was not replaced by sign-in or by
        // any other screen.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** A user who accepted the terms, signed in with [role] stored as the role choice stores it. */
    private fun signedIn(role: String?): Long {
        // The user exists on the server and has accepted the terms before signIn stores the
        // session; without acceptTerms the launcher sends the user to the follow-up screen
        // instead, as termsNotYetAcceptedOpenTheFollowUp shows.
        val id = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        server.acceptTerms(id)
        signIn(id)
        // With a null role nothing is written, and the tests that pass null see the host's tabs.
        role?.let { prefs().prefs.edit().putString("activeUserRole", it).apply() }
        return id
    }

    /** The screen that the launcher lands on, which is the main screen. */
    private fun mainScreen(): MainActivity {
        val intent = landing()
        // Fails here, before anything opens, if the stored state routes elsewhere, such as to
        // sign-in or to the education videos.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return open(intent) as MainActivity
    }

    /**
     * The !! turns a missing bottom bar into an immediate failure rather than a null further on.
     */
    private fun MainActivity.bar() = findViewById<BottomNavigationView>(R.id.bottomNavView)!!

    /**
     * Titles are read in menu order, so the assertions on them check the order of the tabs as well
     * as their names.
     */
    private fun MainActivity.tabTitles() = bar().menu.let { menu -> (0 until menu.size()).map { menu.getItem(it).title.toString() } }

    /** Selects the tab titled [title] and names the screen it shows: its fragment, or its route's texts. */
    private fun MainActivity.show(title: String, expected: String): String {
        val menu = bar().menu
        // Setting the selected id switches tabs through the bar itself; first throws if no tab
        // carries exactly that title.
        bar().selectedItemId = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }.itemId
        // The block yields either the class name of the tab's fragment or, for a Compose route,
        // all shown texts of the route container joined with a bar. The wait passes only when
        // expected occurs in that string, and that string is returned.
        return awaitOnMain("the $title tab does not show $expected") {
            // The tab's fragment sits two levels down: the activity's primary navigation fragment
            // hosts the tabs, and its own primary navigation fragment is the tab. It is only
            // counted once its view exists and the tab container is on screen; otherwise the route
            // container's texts are read.
            val fragment = (this as FragmentActivity).supportFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.primaryNavigationFragment?.takeIf { it.view != null && binding.tabContainer.isShown }
            (fragment?.javaClass?.simpleName ?: shownTexts(binding.routeContainer).joinToString("|"))
                .takeIf { expected in it }
        }
    }

    @Test
    fun aRenterLandsOnTheMainScreenWithTheRentersTabsEachShowingItsScreen() {
        val renter = signedIn(role = "Renter")
        // Bo writes first, so the renter is the receiver and the conversation shows in the
        // renter's inbox.
        server.addConversation(server.addUser("bo@example.com", "secret123", "Bo", "Ray"), renter, "Is the garage free in May?")
        val main = mainScreen()
        assertEquals(listOf("Search", "Rentals", "Inbox", "Profile"), main.tabTitles())
        main.show("Rentals", "RentalsTabFragment")
        // show returns the texts it matched, so the same string also shows the sender as first
        // name plus last initial.
        assertTrue(main.show("Inbox", "Is the garage free in May?").contains("Bo R."))
        main.show("Profile", "ProfileTabFragment")
    }

    /** The compose nodes of the main screen's route tabs. */
    private fun MainActivity.routeNodes(): List<SemanticsNode> =
        generateSequence<View>(binding.routeContainer) { (it as? ViewGroup)?.getChildAt(0) }.filterIsInstance<ViewRootForTest>().first().let { root ->
            generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { nodes ->
                nodes.flatMap { it.children }.takeIf { it.isNotEmpty() }
            }.flatten().toList()
        }

    /** [renter]'s review of a listing they rented, posted as the app posts it. */
    private fun review(renter: Long, comment: String, host: Long = server.addUser("hal@example.com", "secret123", "Hal", "Moe")) {
        // The listing belongs to host, which defaults to a fresh user Hal but can be the signed-in
        // host, so the review lands on that host's performance tab.
        val garage = server.addListing(host, "Austin", "TX", 80.0, "Garage")
        // An ended stay three months back gives the renter a rental to review.
        RentalsApi.addReservation(server, renter, garage, "Ended", LocalDate.now().minusMonths(3))
        // The review is posted over HTTP with the renter's token, so it takes the server path a
        // review from the app takes.
        val post = URL(server.baseUrl() + "listings/$garage/reviews").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Access-Token", server.tokenFor(renter))
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use { it.write("{\"star\":5,\"comment\":\"$comment\"}".toByteArray()) }
        // 201 Created confirms the server stored the review before any screen opens.
        assertEquals(201, post.responseCode)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun theRentersSearchTabShowsTheSearchHomeWithNeighborsReviewsAndOpensTheSearch() {
        val renter = signedIn(role = "Renter")
        review(renter, "Dry and easy to reach.")
        val main = mainScreen()
        // The expected text is the current-location option, which marks the search home.
        main.show("Search", "Use current location")
        // A tall screen holds the page down to the neighbors' reviews.
        awaitOnMain("the neighbors' reviews do not show") { shownTexts(main.binding.routeContainer).takeIf { "Dry and easy to reach." in it } }
        // The search field is the first node in tree order that accepts text.
        val field = main.routeNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // SetText fills the field as typing would; OnImeAction then sends the keyboard's action,
        // which starts the search.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Austin, TX"))
        field.config[SemanticsActions.OnImeAction].action!!()
        // The search opens as a separate activity, so the wait reads the next activity the main
        // screen started.
        val search = awaitOnMain("the search did not open") { shadowOf(main).nextStartedActivity }
        assertEquals(SearchPageActivity::class.java.name, search.component!!.className)
        // The typed place reaches the search screen in the initialSearchLoc extra.
        assertEquals("Austin, TX", search.getStringExtra("initialSearchLoc"))
    }

    @Test
    fun aHostLandsOnTheMainScreenWithTheHostsTabs() {
        // No role is stored, so the user lands with the host's tabs.
        val host = signedIn(role = null)
        server.addConversation(server.addUser("bo@example.com", "secret123", "Bo", "Ray"), host, "Can I park a van?")
        val main = mainScreen()
        // The host set has five tabs and neither Search nor Rentals.
        assertEquals(listOf("Account", "Inbox", "Reservations", "Listings", "Performance"), main.tabTitles())
        main.show("Inbox", "Can I park a van?")
        main.show("Account", "Account info")
        // Because show matches expected as a substring of the texts joined with a bar, this
        // demands the four section titles shown one after another in exactly this order.
        main.show("Performance", "Earnings|Top host|Reviews|Resources")
    }

    /** Taps the route tabs' clickable node that holds [text]. */
    private fun MainActivity.tapRoute(text: String) = routeNodes().first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && generateSequence(listOf(node)) { nodes ->
            nodes.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }.config[SemanticsActions.OnClick].action!!()

    @Test
    fun theHostsPerformanceTabShowsTheReviewsThatRentersLeft() {
        val host = signedIn(role = null)
        // Passing host makes the reviewed listing the signed-in host's, with Bo as the renter who
        // wrote the review.
        review(server.addUser("bo@example.com", "secret123", "Bo", "Ray"), "Clean and dry, would rent again.", host)
        val main = mainScreen()
        main.show("Performance", "Reviews")
        // tapRoute clicks the first clickable node that holds a node with exactly this text, which
        // opens the Reviews section.
        main.tapRoute("Reviews")
        val texts = awaitOnMain("the host's reviews do not show") {
            shownTexts(main.binding.routeContainer).takeIf { "Clean and dry, would rent again." in it }
        }
        // The reviewer shows as first name plus last initial.
        assertTrue(texts.contains("Bo R."))
    }

    @Test
    fun theHostsPerformanceTabShowsTheResourcesForHostsWhichOpenTheirPage() {
        signedIn(role = null)
        // The resource is stored on the server before the screen opens, so the Resources section
        // can list it.
        MainApi.addHostResource(server, "Pricing your space", "What renters pay nearby", null, "https://example.com/pricing")
        val main = mainScreen()
        main.show("Performance", "Resources")
        main.tapRoute("Resources")
        awaitOnMain("the resources for hosts do not show") {
            // All three texts must show at once: the seeded resource and two headings of the
            // section.
            shownTexts(main.binding.routeContainer).takeIf { "Pricing your space" in it && "Host resources and tips" in it && "Host onboarding" in it }
        }
        // Tapping the resource starts an activity whose data is the resource's link.
        main.tapRoute("Pricing your space")
        val page = awaitOnMain("the resource's page did not open") { shadowOf(main).nextStartedActivity }
        assertEquals("https://example.com/pricing", page.dataString)
    }

    @Test
    fun theHostOnboardingChecklistConnectsABankAndListsASpace() {
        // Created the same way as the user in aHostWhoHasNotWatchedTheEducationVideosIsSentToThem,
        // who lands on the education videos.
        val host = server.addUser("hal@example.com", "secret123", "Hal", "Hill", "2125550101", false, true)
        server.acceptTerms(host)
        // With these video views recorded, the launcher is expected to land on the main screen, as
        // mainScreen asserts.
        ProfileApi.setMetadata(server, host, "host_onboarding_video_views", "1,2,3")
        signIn(host)
        val main = mainScreen()
        main.show("Performance", "Resources")
        main.tapRoute("Resources")
        awaitOnMain("the host onboarding checklist does not show") {
            shownTexts(main.binding.routeContainer).takeIf { "Connect bank" in it && "List your space" in it }
        }
        // Connect bank opens a separate screen in the payoutAccount mode.
        main.tapRoute("Connect bank")
        val bank = awaitOnMain("connect bank opened nothing") { shadowOf(main).nextStartedActivity }
        assertEquals("payoutAccount", bank.getStringExtra("mode"))
        // With no listing and no draft, the card opens the Listings tab, which offers to create one.
        main.tapRoute("List your space")
        awaitOnMain("list your space did not open the listings tab") {
            // The card switches the bottom bar's selection rather than starting an activity.
            main.bar().selectedItemId.takeIf { it == HomeTabItem.ListingsTab.instance.tabId }
        }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun theHostsPerformanceTabShowsTheEarningsAndOpensAnUpcomingPayout() {
        val host = signedIn(role = null)
        // The listing's price of 100.0 is the base of the amounts expected below.
        val garage = server.addListing(host, "Austin", "TX", 100.0, "garage")
        // Paid for since last month began: last month's payout went out, this month's is paid out at its end.
        val month = LocalDate.now().withDayOfMonth(1).minusMonths(1)
        // Bo holds an active stay from the first day of the previous month, so two months have
        // begun.
        RentalsApi.addReservation(server, server.addUser("bo@example.com", "secret123", "Bo", "Ray"), garage, "Active", month)
        val main = mainScreen()
        main.show("Performance", "Earnings")
        main.tapRoute("Earnings")
        awaitOnMain("the host's earnings do not show") {
            // Two begun months at 100 make the $200.00 total, and the current month's $100.00 is
            // the payout still to come.
            shownTexts(main.binding.routeContainer).takeIf { "Total earnings" in it && "$200.00" in it && "$100.00" in it }
        }
        // The total reads $200.00, so the exact-text match on $100.00 reaches only the upcoming
        // payout.
        main.tapRoute("$100.00")
        val payouts = awaitOnMain("the upcoming payout did not open") { shadowOf(main).nextStartedActivity }
        // The payouts screen opens in the upcoming mode.
        assertEquals("upcoming", payouts.getStringExtra("mode"))
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun theHostsPerformanceTabShowsTheTopHostCriteriaAndOpensTheFaqs() {
        val host = signedIn(role = null)
        val garage = server.addListing(host, "Austin", "TX", 100.0, "garage")
        // A stay starting today gives the host one active reservation before the screen opens.
        RentalsApi.addReservation(server, server.addUser("bo@example.com", "secret123", "Bo", "Ray"), garage, "Active", LocalDate.now())
        val main = mainScreen()
        main.show("Performance", "Top host")
        main.tapRoute("Top host")
        awaitOnMain("the top host criteria do not show") {
            shownTexts(main.binding.routeContainer).takeIf { "Become a top host!" in it && "Listing quality" in it }
        }
        // The FAQ link opens an outside page; only the start of its address is checked.
        main.tapRoute("View top host faqs")
        val page = awaitOnMain("the top host FAQs did not open") { shadowOf(main).nextStartedActivity }
        assertTrue(page.dataString!!.startsWith("https://help.example/top-host"))
    }

    @Test
    fun theInboxBadgeCountsTheConversationsTheUserHasNotRead() {
        val renter = signedIn(role = "Renter")
        val bo = server.addUser("bo@example.com", "secret123", "Bo", "Ray")
        server.addConversation(bo, renter, "Is the garage free in May?")
        // Cy's conversation is the second one addressed to the renter.
        server.addConversation(server.addUser("cy@example.com", "secret123", "Cy", "Moe"), renter, "Still storing?")
        // A conversation the renter started holds nothing unread for the renter.
        server.addConversation(renter, bo, "Hi, about your garage")
        val main = mainScreen()
        // The badge is looked up on the bar by the Inbox tab's id; the wait ends once the badge
        // exists.
        val badge = awaitOnMain("the inbox tab has no badge") { main.bar().getBadge(HomeTabItem.InboxTab.instance.tabId) }
        // The badge can exist before its count arrives, so a second wait holds out for a visible
        // badge with a positive number: two unread, Bo's and Cy's.
        assertEquals(2, awaitOnMain("the inbox badge shows no count") { badge.takeIf { it.isVisible && it.number > 0 } }.number)
    }

    @Test
    fun theStripeConnectReturnLinksTheHostsPayoutAccount() {
        val host = signedIn(role = null)
        // The server issues the state for this host, and the return must carry it back.
        val state = MainApi.issueStripeState(server, host)
        // The intent carries what the main screen receives back from Stripe Connect: a flag, the
        // code and the issued state.
        val intent = Intent(context, MainActivity::class.java).putExtra("connectStripe", true)
            .putExtra("stripeConnectCode", "ac_123").putExtra("stripeConnectState", state)
        // setup takes the activity through create, start and resume, which runs the return
        // handling.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The test server links code ac_123 as account acct_ac_123; the wait lasts until that link
        // is stored.
        assertEquals("acct_ac_123", awaitOnMain("the payout account is not linked") { MainApi.stripeAccountOf(server, host) })
        // The payouts are on the Performance tab, which the return selects.
        assertEquals(HomeTabItem.PerformanceTab.instance.tabId, main.bar().selectedItemId)
    }

    @Test
    fun termsNotYetAcceptedOpenTheFollowUp() {
        // The user is signed in without accepting the terms.
        signIn(server.addUser("bo@example.com", "secret123", "Bo", "Ray"))
        val intent = landing()
        assertEquals(AuthActivity::class.java.name, intent.component!!.className)
        // The sign-in activity is told which screen to begin with.
        assertEquals("FOLLOW_UP_SCREEN", intent.getStringExtra("InitialDestination"))
    }

    @Test
    fun aHostWhoHasNotWatchedTheEducationVideosIsSentToThem() {
        val id = server.addUser("cy@example.com", "secret123", "Cy", "Moe", "2125550101", false, true)
        server.acceptTerms(id)
        signIn(id)
        // This host has accepted the terms but has no video views recorded.
        assertEquals(HostEductionActivity::class.java.name, landing().component!!.className)
    }

    @Test
    fun aTokenTheServerRefusesIsClearedAndOpensSignIn() {
        val ann = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        val bo = server.addUser("bo@example.com", "secret123", "Bo", "Ray")
        signIn(ann)
        // Ann's id stays stored while the token is Bo's, which the server refuses.
        prefs().saveString("Access-Token", server.tokenFor(bo))
        assertEquals(AuthActivity::class.java.name, landing().component!!.className)
        // The stored user id reads 0 once the session is cleared.
        assertEquals(0, prefs().getUserId())
    }

    @Test
    fun offlineItAsksToTryAgain() {
        // The network is cut before the launcher starts.
        connect(internet = false)
        signIn(server.addUser("ann@example.com", "secret123", "Ann", "Lee"))
        // The launcher itself is run here, so its dialog can show.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // ShadowDialog keeps the latest dialog; the wait holds until that dialog is showing.
        awaitOnMain("no prompt to try again") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    }
}

package com.gardarel.referral

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import backend.ReferralApi
import backend.RentalsApi
import com.gardarel.android.ProgramTest
import com.gardarel.android.deeplink.DeepLinkActivity
import com.gardarel.js.R
import com.gardarel.referral.emailpreview.ReferralEmailPreviewActivity
import com.gardarel.referral.faq.ReferralFAQActivity
import com.gardarel.referral.howitworks.HowReferralWorksActivity
import com.gardarel.referral.trackinvites.TrackInvitesActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Refer a friend: the `/invite` link's screen, its email invites, the invites' tracker and the program's pages. */
@Config(qualifiers = "w411dp-h891dp") // a phone's screen (as the start command's): the list's rows stand one under another
class ReferralTest : ProgramTest() {

    private var userId = 0L

    /** The refer-a-friend screen, reached as a user reaches it: the `/invite` link, once [before] has set the server up. */
    private fun referralScreen(before: () -> Unit = {}): Activity {
        userId = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        signIn(userId)
        before()
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://sitedomain.example/invite"))).setup().get()
        return next(link).also { assertEquals(ReferralActivity::class.java, it.javaClass) }
    }

    private fun Activity.shown(text: String): View? =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }

    /** A finger on the text: the view that takes the tap is the text's or the nearest clickable one around it. */
    private fun Activity.tap(text: String) = generateSequence(awaitOnMain("no \"$text\" on ${javaClass.simpleName}") { shown(text) }) {
        it.parent as? View }.first { it.isClickable }.performClick()

    private fun Activity.invite(vararg typed: String) {
        val field = awaitOnMain("no email field") { findViewById<EditText>(R.id.enter_emails)?.takeIf { it.isShown } }
        typed.forEach { field.setText(it) }
        tap(getString(R.string.send_invites))
    }

    private fun invitedEmails() = ReferralApi.invitedEmails(server, userId)

    @Test
    fun emailInvitesAndTheSharedLinkGoOutFromTheInviteLinksScreen() {
        val screen = referralScreen()
        // A comma turns the typed address into a pill; the one still in the field goes with it.
        screen.invite("Cy@example.com,", "dee@example.com")
        awaitOnMain("the invites never reached the server") { invitedEmails().takeIf { it.size == 2 } }
        assertEquals(listOf("cy@example.com", "dee@example.com"), invitedEmails())
        // The list reloads with the invites it now holds.
        awaitOnMain("the sent invites are not listed") { screen.shown("dee@example.com") }

        screen.tap(screen.getString(R.string.share))
        val chooser = awaitOnMain("no share sheet") { shadowOf(screen).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/invite"))
    }

    @Test
    fun trackedInvitesShowEachInvitesStateAndTheBountiesTheyEarned() {
        val screen = referralScreen {
            ReferralApi.invite(server, userId, "cy@example.com", "dee@example.com", "eve@example.com")
            // Dee signs up; Cy signs up, lists a space and has it booked, which qualifies Cy's invite.
            server.addUser("dee@example.com", "secret123", "Dee", "Moe")
            val cy = server.addUser("cy@example.com", "secret123", "Cy", "Day")
            RentalsApi.addReservation(server, userId, server.addListing(cy, "Austin", "TX", 80.0, "garage"), "approved",
                LocalDate.now())
        }

        val tracker = next(screen.apply { tap(getString(R.string.referral_view_all_invites)) })
        assertEquals(TrackInvitesActivity::class.java, tracker.javaClass)
        awaitOnMain("the invites are not tracked") { tracker.shown("eve@example.com") }
        assertTrue(tracker.shown(tracker.getString(R.string.payout, 50)) != null)
        assertEquals(1, shownTexts(tracker.window.decorView).count { it == "$50" })
    }

    @Test
    fun aFriendsInviteIsFulfilledOnlyOnceTheFriendsSpaceIsBooked() {
        // The screen reads the invites once, as it opens: Cy's space has a request declined and one canceled, Dee's
        // has a reservation approved.
        val screen = referralScreen {
            ReferralApi.invite(server, userId, "cy@example.com", "dee@example.com")
            val cys = server.addListing(server.addUser("cy@example.com", "secret123", "Cy", "Day"), "Austin", "TX", 80.0, "garage")
            RentalsApi.addReservation(server, userId, cys, "Denied", LocalDate.now())
            RentalsApi.addReservation(server, userId, cys, "Canceled", LocalDate.now())
            RentalsApi.addReservation(server, userId, server.addListing(server.addUser("dee@example.com", "secret123", "Dee",
                "Moe"), "Austin", "TX", 80.0, "garage"), "Approved", LocalDate.now())
        }

        val tracker = next(screen.apply { tap(getString(R.string.referral_view_all_invites)) })
        awaitOnMain("the invites are not tracked") { tracker.shown("dee@example.com") }
        assertEquals(listOf("$0", "$50"), shownTexts(tracker.window.decorView).filter { it.matches(Regex("\\$\\d+")) })
        assertTrue(tracker.shown(tracker.getString(R.string.payout, 50)) != null)
    }

    @Test
    fun theProgramsPagesOpenFromTheInviteScreen() {
        val screen = referralScreen()
        mapOf(R.string.how_it_works to HowReferralWorksActivity::class.java, R.string.faq to ReferralFAQActivity::class.java,
            R.string.referral_preview_email to ReferralEmailPreviewActivity::class.java).forEach { (label, page) ->
            screen.tap(screen.getString(label))
            val opened = next(screen)
            assertEquals(page, opened.javaClass)
            val texts = awaitOnMain("${page.simpleName} shows nothing") { shownTexts(opened.window.decorView).firstOrNull() }
            if (page == ReferralEmailPreviewActivity::class.java) assertTrue(shownTexts(opened.window.decorView).containsAll(
                listOf("Join the storage marketplace and get a gift", "Get $50 when you complete your first booking")))
        }
    }

    @Test
    fun theNewerReferralHomeShowsItsProgramByTheIdsItsCodeNames() {
        userId = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        signIn(userId)
        val home = open(Intent(context, com.gardarel.referralv3.ReferralV3Activity::class.java))
        awaitOnMain("the intro card is not shown") { shownTexts(home.window.decorView)
            .firstOrNull { it == home.getString(R.string.referral_v3_intro_title) } }
    }

    @Test
    fun refusedAddressesAreNamedAndTheRestAreSent() {
        val screen = referralScreen()
        ReferralApi.invite(server, userId, "cy@example.com")
        // An invalid address, one already invited and the inviter's own go with a new one; only the new one is sent.
        screen.invite("not-an-address,", "cy@example.com,", "fay@example.com,", "ann@example.com,")
        awaitOnMain("no error shown") { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.email_error) } }
        assertEquals(listOf("cy@example.com", "fay@example.com"), invitedEmails())
    }

    @Test
    fun invitesAreSaidToBeSentOnlyOnceTheyAre() {
        val screen = referralScreen()
        awaitOnMain("no email field") { screen.findViewById<EditText>(R.id.enter_emails)?.takeIf { it.isShown } }
        assertNull(ShadowToast.getTextOfLatestToast())
        screen.invite("cy@example.com")
        awaitOnMain("the sent invite is not confirmed") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "invites sent" } }
        assertEquals(listOf("cy@example.com"), invitedEmails())
    }

    @Test
    fun pastedAddressesAreAllSent() {
        val screen = referralScreen()
        screen.invite("cy@example.com,dee@example.com,")
        awaitOnMain("the invites never reached the server") { invitedEmails().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("cy@example.com", "dee@example.com"), invitedEmails())
        // The pasted text became pills, so the field is empty again.
        assertEquals("", screen.findViewById<EditText>(R.id.enter_emails)!!.text.toString())
    }
}

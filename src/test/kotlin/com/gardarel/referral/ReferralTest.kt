package com.gardarel.referral

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import backend.ReferralApi
import com.gardarel.android.ProgramTest
import com.gardarel.android.deeplink.DeepLinkActivity
import com.gardarel.js.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Refer a friend: the `/invite` link's screen, its email invites and what the server keeps of them. */
class ReferralTest : ProgramTest() {

    private var userId = 0L

    /** The refer-a-friend screen, reached as a user reaches it: the `/invite` link. */
    private fun referralScreen(): Activity {
        userId = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        signIn(userId)
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://sitedomain.example/invite"))).setup().get()
        return next(link).also { assertEquals(ReferralActivity::class.java, it.javaClass) }
    }

    private fun Activity.shown(text: String): View? =
        window.decorView.let { root -> root.findViewsWithText(text) }

    private fun View.findViewsWithText(text: String): View? =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }

    private fun Activity.invite(vararg typed: String) {
        val field = awaitOnMain("no email field") { findViewById<EditText>(R.id.enter_emails)?.takeIf { it.isShown } }
        typed.forEach { field.setText(it) }
        awaitOnMain("no send button") { shown(getString(R.string.send_invites)) }.performClick()
    }

    private fun invitedEmails() = ReferralApi.invitedEmails(server, userId)

    @Test
    fun emailInvitesAreSentFromTheInviteLinksScreen() {
        val screen = referralScreen()
        // A comma turns the typed address into a pill; the one still in the field goes with it.
        screen.invite("Cy@example.com,", "dee@example.com")
        awaitOnMain("the invites never reached the server") { invitedEmails().takeIf { it.size == 2 } }
        assertEquals(listOf("cy@example.com", "dee@example.com"), invitedEmails())
        // The list reloads with the invites it now holds.
        awaitOnMain("the sent invites are not listed") { screen.shown("dee@example.com") }
    }
}

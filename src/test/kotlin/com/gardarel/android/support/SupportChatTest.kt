/*
 * Opens a listing's page as a signed-in renter and taps its help center row. It then follows the
 * support chat from its empty history, through a new conversation and a sent message, back to the
 * list of conversations, and last clicks its min button, which finishes the screen. The SDK starts
 * the chat screen from the application, so the test reads the application's next started activity
 * and opens it itself.
 */
package com.gardarel.android.support

import android.app.Application
import com.dranebex.ui.KusChatActivity
import com.gardarel.js.R
import com.gardarel.listings.preview.PublicListingActivity
import com.gardarel.search.SearchProgramTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The support chat, opened from a listing's page (on a tall screen, where the page's sections all show). */
@Config(qualifiers = "w400dp-h6000dp")
class SupportChatTest : SearchProgramTest() {

    @Test
    fun theHelpCenterRowOpensTheSupportChatWhereAConversationStartsAndKeepsAMessageSentInIt() {
        val garage = listing("Austin", 120.0, "garage")
        server.acceptTerms(renter)
        signIn(renter)
        val page = open(PublicListingActivity.createIntent(context, null, null, null, null).putExtra("LISTING_ID", garage.toInt()))
        tap(page, "Help center")
        // The chat SDK opens its screen from the application, in a task of its own.
        val opened = awaitOnMain("the support chat did not open") { shadowOf(context as Application).nextStartedActivity }
        assertEquals(KusChatActivity::class.java.name, opened.component!!.className)
        // Opening the chat through open records it, so it is closed when the test ends.
        val chat = open(opened)
        awaitOnMain("the chat history is empty") { texts(chat).takeIf { "No conversations yet" in it && "Support team" in it } }

        tap(chat, "Start a conversation")
        awaitOnMain("the conversation did not open") { texts(chat).takeIf { "Hi! How can we help?" in it } }
        chat.findViewById<android.widget.EditText>(R.id.kus_message_input)!!.setText("The gate code is wrong")
        tap(chat, "Send")
        awaitOnMain("the message is not shown") { texts(chat).takeIf { "The gate code is wrong" in it } }
        (chat as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        val shown = awaitOnMain("the conversation is not listed") { texts(chat).takeIf { "New conversation" in it } }
        // The list row holds the message's text followed by a line break and more, so only its
        // start is compared. All the shown texts serve as the failure message.
        assertTrue(shown.toString(), shown.any { it.startsWith("The gate code is wrong\n") })
        assertTrue("No conversations yet" !in shown)

        chat.findViewById<android.view.View>(R.id.min)!!.performClick()
        assertTrue(chat.isFinishing)
    }
}

/*
 * Drives the main screen's inbox tab against the test server, seeding users, conversations and
 * messages through server calls before any activity opens. Each test signs a user in, stores the
 * Renter role, opens the landing activity and selects the bottom bar's Inbox item by its title.
 * The first test follows a conversation row into the chat and then checks both inboxes over the
 * server. The second only reads the rows' preview texts.
 */
package com.gardarel.chat

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import com.gardarel.android.ProgramTest
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.js.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import environment.AppEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The inbox tab of the main screen opens a conversation in the chat, and what is sent there reaches the other user's inbox. */
class InboxTest : ProgramTest() {

    @Test
    fun aConversationFromTheInboxTabOpensInTheChatAndTheSentMessageReachesTheOtherUsersInbox() {
        val ann = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        val bo = server.addUser("bo@example.com", "secret123", "Bo", "Ray", "2125550101", false, true)
        listOf(ann, bo).forEach(server::acceptTerms)
        // The conversation's id is taken as the first "id" number in the create response and is
        // then spliced into the messages path.
        val conversation = Regex("\"id\":(\\d+)").find(call(bo, "conversations", """{"users":[$bo,$ann]}"""))!!.groupValues[1]
        call(bo, "conversations/$conversation/messages", """{"content":"Is the garage still free?","user_id":$bo}""")
        // Checking the unread flag over the server before any screen opens means the later read
        // flag can only come from opening the chat.
        assertTrue("\"unread\":true" in call(ann, "conversations/inbox?user_id=$ann"))
        signIn(ann)
        prefs().prefs.edit().putString("activeUserRole", "Renter").apply()

        val main = open(landing()) as MainActivity
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        // The menu's items are listed in order and matched by title, so first throws if no item
        // reads Inbox.
        bar.selectedItemId = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == "Inbox" }.itemId
        val row = awaitOnMain("the inbox does not show the conversation") {
            // Only a node that has a click action and also holds the message text counts. A node
            // that merely shows the preview text is skipped.
            nodes(main.window.decorView).firstOrNull { SemanticsActions.OnClick in it.config && "Is the garage still free?" in it.texts() }
        }
        row.config[SemanticsActions.OnClick].action!!()

        val chat = next(main)
        // The dialog is looked for among the primary navigation fragment's children. Only one
        // whose view already exists is returned, so its binding can be used below.
        val fragment = awaitOnMain("the chat shows no dialog") {
            (chat as FragmentActivity).supportFragmentManager.primaryNavigationFragment?.childFragmentManager
                ?.fragments?.firstOrNull { it is ChatDialogFragment && it.view != null } as ChatDialogFragment?
        }
        // Opening the chat reads it: the conversation is no longer unread in ann's inbox.
        awaitOnMain("the opened chat is still unread") { call(ann, "conversations/inbox?user_id=$ann").takeIf { "\"unread\":false" in it } }
        fragment.binding.input.setText("Yes please, from Monday")
        awaitOnMain("send is not enabled") { fragment.binding.sendButton.takeIf { it.isEnabled } }.performClick()

        val inbox = awaitOnMain("bo's inbox does not hold the sent message") {
            call(bo, "conversations/inbox?user_id=$bo").takeIf { "Yes please, from Monday" in it }
        }
        // The regex takes the first unread flag in the recipient's inbox, which is the flag of its
        // only conversation: the new message counts as unread for its recipient.
        assertEquals(true, Regex("\"unread\":(true|false)").find(inbox)!!.groupValues[1].toBoolean())
    }

    @Test
    fun theInboxReadsALastPhotoOrListingAsWhoSentIt() {
        val ann = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        val bo = server.addUser("bo@example.com", "secret123", "Bo", "Ray", "2125550101", false, true)
        val cy = server.addUser("cy@example.com", "secret123", "Cy", "Fox", "2125550102", false, true)
        listOf(ann, bo, cy).forEach(server::acceptTerms)
        // Each call creates a new conversation between the given host and the signed-in user, so
        // the two seeded messages land in separate rows.
        fun conversation(host: Long) = Regex("\"id\":(\\d+)").find(call(host, "conversations", """{"users":[$host,$ann]}"""))!!.groupValues[1]
        // The photo as the chat posts it (its upload's address), and a listing's link as the chat shares it.
        call(bo, "conversations/${conversation(bo)}/messages", """{"content":"PhotoMessage::${server.baseUrl()}uploads/garage.jpg","user_id":$bo}""")
        val site = if (context.resources.getBoolean(R.bool.is_debug)) AppEnvironment.DebugAppEnvironment.baseUrl()
        else AppEnvironment.ReleaseAppEnvironment.baseUrl()
        call(ann, "conversations/${conversation(cy)}/messages", """{"content":"$site/listings/tx/austin/7","user_id":$ann}""")
        signIn(ann)
        prefs().prefs.edit().putString("activeUserRole", "Renter").apply()

        val main = open(landing()) as MainActivity
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        bar.selectedItemId = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == "Inbox" }.itemId
        // The failure message is a lambda, so the shown texts are gathered only when the wait
        // fails.
        awaitOnMain({ "the inbox reads ${shownTexts(main.window.decorView)}" }) {
            shownTexts(main.window.decorView).takeIf { "Bo sent a photo" in it && "You shared a listing" in it }
        }
    }
}

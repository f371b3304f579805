/*
 * Drives the chat screen end to end against the stub server: each test seeds users, a
 * conversation, listings or reservations on `server`, signs in, opens the chat through its intent
 * builder and then polls with awaitOnMain until the screen or the server reaches the expected
 * state. Every test starts with twoUsersInAConversation, directly or through hostWithAnInquiry,
 * which fills the shared fields ann, bo and conversation. openChat, serverMessages, post, inquire
 * and OtherDevice all read those fields, so they only work after that call. View helpers (texts,
 * tap, tapNode) read and press the fragment's widgets, and raw OkHttp calls carrying a user's
 * token check what the server holds or act as the other user's device.
 */
package com.gardarel.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.gardarel.android.ProgramTest
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.chat.lordelin.LordeLinFragment
import com.gardarel.chat.privador.PrivaDorFragment
import com.gardarel.chat.reservations.ReservationsListFragment
import com.gardarel.listings.reservation.ReservationActivity
import com.gardarel.rentals.rentalDetails.RentalDetailsActivity
import com.gardarel.js.R
import app.links.listingLabel
import androidx.compose.ui.semantics.SemanticsActions
import com.gardarel.listings.preview.PublicListingActivity
import app.review.Success
import com.gardarel.chat.dialog.ChatListItem.MessageItem.SentInquiryMessage
import environment.AppEnvironment
import androidx.fragment.app.Fragment
import backend.ChatApi
import backend.RentalsApi
import backend.SearchApi
import java.time.LocalDate
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.Looper
import java.time.Duration
import org.robolectric.annotation.Config

/** A chat between a renter and a host: the screen the program opens for a conversation, on one stubs server. */
class ChatTest : ProgramTest() {

    /**
     * User and conversation ids are zero until twoUsersInAConversation runs; URLs built before
     * then would name conversation 0.
     */
    private var ann = 0L
    private var bo = 0L
    private var conversation = 0L

    /**
     * Seeds both users and has each accept the terms, then one conversation between them that
     * already holds an opening message, so the chat never opens empty.
     */
    private fun twoUsersInAConversation() {
        ann = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        bo = server.addUser("bo@example.com", "secret123", "Bo", "Ray", "2125550101", false, true)
        listOf(ann, bo).forEach(server::acceptTerms)
        conversation = server.addConversation(bo, ann, "Hi Ann, the garage is free from May.")
    }

    /** Opens the chat with [other] as the inbox does, signed in as [me]. */
    private fun openChat(me: Long, other: Long): Activity {
        // Signing in comes first, so the activity starts with a session. The Long ids are narrowed
        // with toInt because the intent builder takes Ints.
        signIn(me)
        return open(ChatMessagesActivity.IntentBuilder.createIntent(context, conversation.toInt(), other.toInt(), null, null, null, false))
    }

    /**
     * Returns null until a ChatDialogFragment with a created view sits among the children of the
     * primary navigation fragment, so awaitOnMain keeps polling through navigation and view
     * creation.
     */
    private fun chatFragment(chat: Activity) = awaitOnMain("the chat shows no dialog") {
        (chat as FragmentActivity).supportFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.fragments?.firstOrNull { it is ChatDialogFragment && it.view != null } as ChatDialogFragment?
    }

    /** The screen of the chat's graph that is shown now, once it is a [T] with its view. */
    private inline fun <reified T : Fragment> screen(chat: Activity): T = awaitOnMain("the chat does not show ${T::class.simpleName}") {
        (chat as FragmentActivity).supportFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.fragments?.firstOrNull { it is T && it.view != null } as T?
    }

    /** Taps the row under [root] that shows [text], once it is shown. */
    private fun tap(root: () -> View, text: String) {
        // Depth-first search for the first TextView whose whole text equals [text]; partial
        // matches don't count.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The matched view is often a label inside a row. Climbing parents until one has a click
        // listener finds the view that handles the tap, so the text or one of its ancestors must
        // be clickable.
        var row = awaitOnMain("\"$text\" is not shown") { find(root()) }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /**
     * Collects every TextView's text in depth-first order without checking whether it is shown, so
     * it includes empty strings and off-screen rows that are still attached.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The contents of the conversation's messages as the server holds them, read as [userId]. */
    private fun serverMessages(userId: Long): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + "conversations/$conversation/messages")
            .header("Access-Token", server.tokenFor(userId)).build()
    ).execute().use { it.body!!.string() }

    /** [userId] posts [content] to the conversation through the server's endpoint, as another device does. */
    private fun post(userId: Long, content: String): Response = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + "conversations/$conversation/messages")
            .header("Access-Token", server.tokenFor(userId)).header("Uid", userId.toString())
            .post("""{"content":"$content","user_id":$userId}""".toRequestBody("application/json".toMediaType())).build()
    ).execute()

    /** [userId]'s own socket on the conversation's channel, as the other user's device holds it; [frames] keeps what it receives. */
    private inner class OtherDevice(userId: Long) : WebSocketListener() {
        // onMessage runs on OkHttp's socket thread while the test reads on the main thread, so the
        // list has to allow concurrent reads and writes.
        val frames = CopyOnWriteArrayList<String>()
        // The channel identifier is itself JSON carried as a string inside each command, so its
        // quotes are escaped.
        private val identifier = """{\"channel\":\"ConversationChannel\",\"conversation_id\":$conversation}"""
        // The socket opens as soon as the object is built. Because frames and identifier are
        // declared above it, they are already set when onOpen or onMessage fires. Replacing "http"
        // with "ws" turns an https base into wss as well.
        val socket: WebSocket = OkHttpClient().newWebSocket(
            Request.Builder().url(server.baseUrl().replace("http", "ws") + "socket?access-token=" + server.tokenFor(userId)).build(), this
        )

        // Subscribes as soon as the connection opens; ChatApi.subscribers counts this once the
        // server has handled it.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send("""{"command":"subscribe","identifier":"$identifier"}""")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            frames.add(text)
        }

        // The command's data is a JSON string nested inside the JSON frame, so it is escaped
        // twice.
        fun typing() = socket.send("""{"command":"message","identifier":"$identifier","data":"{\"action\":\"typing\"}"}""")
    }

    /**
     * Polls until at least [count] sockets are subscribed to the conversation and returns that
     * count.
     */
    private fun subscribed(count: Int) = awaitOnMain("$count sockets did not subscribe") {
        ChatApi.subscribers(server, conversation).takeIf { it >= count }
    }

    @Test
    fun aRenterReadsTheChatAndSendsAMessageThatTheServerHolds() {
        // Twenty posts from the host fill more than one screen; each Response is closed because
        // only the side effect matters here.
        twoUsersInAConversation()
        (1..20).forEach { post(bo, "Note $it").close() }
        // Ann opens the chat with Bo, so the toolbar should show the other user's name.
        val chat = openChat(ann, bo)
        val fragment = chatFragment(chat)
        // More messages than the screen holds: the chat opens on the newest, at the list's end.
        awaitOnMain("the host's newest message is not shown at the list's end") {
            fragment.binding.messagesList.takeIf { "Note 20" in shownTexts(it) && !it.canScrollVertically(1) }
        }
        assertEquals("Bo Ray", fragment.binding.toolbarTitle.text.toString())

        fragment.binding.input.setText("Great, I'll take it")
        // Send becomes enabled only after the input has text, so the test waits for that before
        // clicking.
        awaitOnMain("send is not enabled") { fragment.binding.sendButton.takeIf { it.isEnabled } }.performClick()

        // Reading the messages as Bo shows that the message reached the server and was stored for
        // the conversation, not only drawn on Ann's screen.
        awaitOnMain("the server does not hold the message") { serverMessages(bo).takeIf { "Great, I'll take it" in it } }
        awaitOnMain("the sent message is not shown") { texts(fragment.binding.messagesList).takeIf { "Great, I'll take it" in it } }
        // A successful send clears the input.
        assertTrue(fragment.binding.input.text.isNullOrEmpty())
    }

    @Test
    fun theHostsMessageTypingAndReadingReachTheRentersOpenChatOverTheSocket() {
        twoUsersInAConversation()
        // The host's socket is opened before the chat, so together with the app's socket two
        // subscriptions are expected.
        val host = OtherDevice(bo)
        val fragment = chatFragment(openChat(ann, bo))
        subscribed(2)
        // Opening the chat marks it read for the renter, and the host's device hears of it.
        awaitOnMain("the host's device heard no read") { host.frames.firstOrNull { "\"read\"" in it && "\"user_id\":$ann" in it } }

        // A typing frame from the host's socket shows the indicator. A real message from the same
        // user then hides it.
        host.typing()
        awaitOnMain("the typing indicator is not shown") { fragment.binding.typingIndicatorComposeView.takeIf { it.isShown } }
        // A 200 shows that the server accepted the post before the test waits for it on the
        // renter's screen.
        assertEquals(200, post(bo, "Do you need a key?").code)
        awaitOnMain("the host's new message is not shown") { texts(fragment.binding.messagesList).takeIf { "Do you need a key?" in it } }
        awaitOnMain("the typing indicator stays after the message") { fragment.binding.typingIndicatorComposeView.takeIf { !it.isShown } }
        // 1000 is the normal-closure code of the WebSocket protocol.
        host.socket.close(1000, null)
    }

    @Test
    fun aDroppedSocketReconnectsAndTheChatKeepsReceiving() {
        twoUsersInAConversation()
        val fragment = chatFragment(openChat(ann, bo))
        // Exactly the app's socket is subscribed before the drop.
        subscribed(1)
        ChatApi.dropSockets(server)
        // Waiting for zero first confirms that the server registered the drop, so the next
        // subscribed(1) can only be met by a fresh subscription from the app.
        awaitOnMain("the socket did not come back") { ChatApi.subscribers(server, conversation).takeIf { it == 0 } }
        subscribed(1)
        post(bo, "Still there?")
        awaitOnMain("the message after the drop is not shown") { texts(fragment.binding.messagesList).takeIf { "Still there?" in it } }
    }

    @Test
    fun aMessageToAConversationTheUserIsNotInIsShownAsNotSentAndTheServerHoldsNone() {
        twoUsersInAConversation()
        // Cy is not in the conversation between Ann and Bo, so the server refuses Cy's message.
        val cy = server.addUser("cy@example.com", "secret123", "Cy", "Moe")
        val fragment = chatFragment(openChat(cy, bo))
        fragment.binding.input.setText("Let me in")
        awaitOnMain("send is not enabled") { fragment.binding.sendButton.takeIf { it.isEnabled } }.performClick()
        // The refused message stays in the list together with the not-sent label; both texts must
        // be present.
        awaitOnMain("the refused message is not shown as not sent") {
            texts(fragment.binding.messagesList).takeIf { "Let me in" in it && fragment.getString(R.string.not_sent_tap_to_retry) in it }
        }
        // Reading as Ann, a participant, confirms the server stored nothing.
        assertTrue("Let me in" !in serverMessages(ann))
    }

    @Test
    fun retryingARefusedMessageKeepsTheDraftBeingTyped() {
        twoUsersInAConversation()
        val cy = server.addUser("cy@example.com", "secret123", "Cy", "Moe")
        val fragment = chatFragment(openChat(cy, bo))
        fragment.binding.input.setText("Let me in")
        awaitOnMain("send is not enabled") { fragment.binding.sendButton.takeIf { it.isEnabled } }.performClick()
        val notSent = fragment.getString(R.string.not_sent_tap_to_retry)
        awaitOnMain("the refused message is not shown as not sent") { texts(fragment.binding.messagesList).takeIf { notSent in it } }

        // A new draft is typed before the retry, to show that the retry resends the refused
        // message and leaves the input alone.
        fragment.binding.input.setText("Please")
        // Tapping the not-sent label runs the retry through the row's click handler.
        tap({ fragment.binding.messagesList }, notSent)
        awaitOnMain("the retried message is not shown as not sent again") {
            texts(fragment.binding.messagesList).takeIf { notSent in it && "Let me in" in it }
        }
        assertEquals("Please", fragment.binding.input.text.toString())
    }

    @Test
    fun aRenterReportsTheHostFromTheChatMenu() {
        twoUsersInAConversation()
        val chat = openChat(ann, bo)
        // Opens the report screen through the toolbar menu action, as a tap on the menu item
        // would.
        chatFragment(chat).binding.chatToolbar.menu.performIdentifierAction(R.id.actionLordeLin, 0)
        val report = screen<LordeLinFragment>(chat)
        // Submit stays disabled until a reason is picked.
        assertTrue(!report.binding.submitButton.isEnabled)
        tap({ report.binding.recyclerView }, "Harassment")
        awaitOnMain("submit is not enabled") { report.binding.submitButton.takeIf { it.isEnabled } }.performClick()

        // singleOrNull keeps polling until exactly one report exists. Its ids come back as JSON
        // numbers, so they are converted to Long before comparing.
        awaitOnMain("the server holds no report") { ChatApi.reports(server).singleOrNull() }.let {
            assertEquals(ann, (it["reporting_user_id"] as Number).toLong())
            assertEquals(conversation, (it["conversation_id"] as Number).toLong())
            assertEquals("harassment", it["reason"])
        }
        // A shown dialog is taken as the acknowledgement after submitting.
        awaitOnMain("the report is not acknowledged") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    }

    @Test
    fun aHostSuggestsAListingThatTheChatSends() {
        twoUsersInAConversation()
        // Two published listings of Bo's are offered in the picker; the test picks the garage.
        val garage = server.addListing(bo, "Austin", "TX", 120.0, "garage")
        SearchApi.update(server, garage, mapOf("status" to "Published"))
        SearchApi.update(server, server.addListing(bo, "Austin", "TX", 90.0, "carport"), mapOf("status" to "Published"))
        // The active role is written to prefs before the chat opens, so the chat starts in host
        // mode and offers attaching listings.
        prefs().prefs.edit().putString("activeUserRole", "Host").apply()
        val chat = openChat(bo, ann)
        chatFragment(chat).binding.btnAttach.performClick()
        val sheet = awaitOnMain("the attach sheet is not shown") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The attach sheet is a dialog; its available-listings entry leads to the listing picker.
        sheet.findViewById<View>(R.id.tvAvailableListings)!!.performClick()

        val picker = screen<PrivaDorFragment>(chat)
        // The listings only count once both have loaded, so the label is taken from the full list.
        // listingLabel gives the text the picker shows for the garage.
        val label = awaitOnMain("the host's two listings are not offered") {
            picker.viewModel.listings.value?.takeIf { it.size == 2 }?.first { it.id.toLong() == garage }
        }.let { it.listingLabel() }
        tap({ picker.binding.root }, label)
        awaitOnMain("the listing is not picked") { picker.viewModel.selectedListings.value?.takeIf { it.isNotEmpty() } }
        picker.binding.btnDone.performClick()

        val fragment = chatFragment(chat)
        awaitOnMain("send is not enabled") { fragment.binding.sendButton.takeIf { it.isEnabled } }.performClick()
        awaitOnMain("the server does not hold the suggested listing") {
            // The sent message holds the listing's link with the state and city in lower case,
            // followed by its id.
            serverMessages(ann).takeIf { "/listings/tx/austin/$garage" in it }
        }
        // The chat shows the sent link as the listing's card.
        awaitOnMain("the suggested listing is not shown as its card") {
            // The link must not appear as raw text; the card shows the listing's label in its
            // place.
            texts(fragment.binding.messagesList).takeIf { texts -> label in texts && texts.none { "/listings/" in it } }
        }
        // The chat takes the pick once: back from another screen, it is not offered to send again.
        fragment.binding.chatToolbar.menu.performIdentifierAction(R.id.actionLordeLin, 0)
        screen<LordeLinFragment>(chat)
        (chat as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        // isResumed ensures the check runs on the chat that came back into view.
        val back = awaitOnMain("the chat did not come back") { chatFragment(chat).takeIf { it.isResumed } }
        assertTrue("the sent pick is offered again", back.viewModel.selectedListings.value.isNullOrEmpty() && !back.binding.sendButton.isEnabled)
    }

    @Test
    fun aRefusedSuggestedListingStaysPickedToSendAgain() {
        twoUsersInAConversation()
        // Cy owns the listing but is not in the conversation, so sending the suggestion is
        // refused.
        val cy = server.addUser("cy@example.com", "secret123", "Cy", "Fox", "2125550102", false, true)
        server.acceptTerms(cy)
        val garage = server.addListing(cy, "Austin", "TX", 120.0, "garage")
        SearchApi.update(server, garage, mapOf("status" to "Published"))
        prefs().prefs.edit().putString("activeUserRole", "Host").apply()
        val chat = openChat(cy, ann)
        chatFragment(chat).binding.btnAttach.performClick()
        val sheet = awaitOnMain("the attach sheet is not shown") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        sheet.findViewById<View>(R.id.tvAvailableListings)!!.performClick()
        val picker = screen<PrivaDorFragment>(chat)
        // singleOrNull waits until Cy's only listing is the one offered.
        val label = awaitOnMain("the host's listing is not offered") { picker.viewModel.listings.value?.singleOrNull() }.listingLabel()
        tap({ picker.binding.root }, label)
        awaitOnMain("the listing is not picked") { picker.viewModel.selectedListings.value?.takeIf { it.isNotEmpty() } }
        picker.binding.btnDone.performClick()

        val fragment = chatFragment(chat)
        awaitOnMain("send is not enabled") { fragment.binding.sendButton.takeIf { it.isEnabled } }.performClick()
        // The server refuses a message to a conversation the host is not in; the pick comes back to be sent again.
        awaitOnMain("the refused listing is not picked again") {
            // After the refusal the picked listing is restored in the view model, so send becomes
            // enabled again.
            fragment.viewModel.selectedListings.value?.takeIf { picked -> picked.any { it.id.toLong() == garage } }
        }
        assertTrue(fragment.binding.sendButton.isEnabled)
        assertTrue("/listings/tx/austin/$garage" !in serverMessages(ann))
    }

    @Test
    fun aHostOpensTheGroupOfListingsWithoutAnAddressAndPicksOne() {
        twoUsersInAConversation()
        // Only the garage gets an address, so the two listings fall into two groups and the
        // carport lands in the group without an address.
        SearchApi.update(server, server.addListing(bo, "Austin", "TX", 120.0, "garage"), mapOf("status" to "Published", "address" to "12 Oak St"))
        val carport = server.addListing(bo, "Austin", "TX", 90.0, "carport")
        SearchApi.update(server, carport, mapOf("status" to "Published"))
        prefs().prefs.edit().putString("activeUserRole", "Host").apply()
        val chat = openChat(bo, ann)
        chatFragment(chat).binding.btnAttach.performClick()
        val sheet = awaitOnMain("the attach sheet is not shown") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        sheet.findViewById<View>(R.id.tvAvailableListings)!!.performClick()

        val picker = screen<PrivaDorFragment>(chat)
        val label = awaitOnMain("the carport is not offered") {
            picker.viewModel.listings.value?.firstOrNull { it.id.toLong() == carport }
        }.listingLabel()
        // The group without an address comes first, under a blank title.
        val title = awaitOnMain("the address groups are not shown") {
            // findViewById returns the first matching view in the tree; it counts only when its
            // text is empty, which marks the group without an address.
            picker.binding.privaDorRecyclerView.findViewById<TextView>(R.id.addressTv)?.takeIf { it.text.isEmpty() }
        }
        // generateSequence starts at the title itself and walks up its parents to the first
        // clickable view, which opens the group.
        generateSequence(title as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        tap({ picker.binding.root }, label)
        awaitOnMain("the carport is not picked") { picker.viewModel.selectedListings.value?.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun aHostWithTwoReservationsOfTheRenterOpensTheOneTheyPick() {
        twoUsersInAConversation()
        val garage = server.addListing(bo, "Austin", "TX", 120.0, "garage")
        val parking = server.addListing(bo, "Austin", "TX", 80.0, "parking_lot")
        // Two reservations of Ann's with Bo: one approved today on the garage and one pending
        // three days out on the parking lot.
        RentalsApi.addReservation(server, ann, garage, "Approved", LocalDate.now())
        val onParking = RentalsApi.addReservation(server, ann, parking, "Pending", LocalDate.now().plusDays(3))
        prefs().prefs.edit().putString("activeUserRole", "Host").apply()
        val chat = openChat(bo, ann)
        val menu = chatFragment(chat).binding.chatToolbar.menu
        // The menu item only becomes visible once the chat has loaded reservations, so the test
        // waits for it.
        awaitOnMain("the reservations are not offered") { menu.findItem(R.id.actionShowReservationDetail).takeIf { it.isVisible } }
        menu.performIdentifierAction(R.id.actionShowReservationDetail, 0)

        val list = screen<ReservationsListFragment>(chat)
        // Both rows must be laid out before one is chosen.
        val rows = awaitOnMain("the two reservations are not listed") {
            (list.view as ViewGroup).findViewById<ViewGroup>(R.id.reservationsList)?.takeIf { it.childCount == 2 }
        }
        // texts includes empty strings, so the first non-empty text is taken as the row's label.
        // The test expects the second row to be the pending reservation on the parking lot.
        val label = texts(rows.getChildAt(1)).first { it.isNotEmpty() }
        tap({ rows }, label)
        // nextStartedActivity takes the next intent the activity started from Robolectric's queue;
        // it is null until one is started.
        val opened = awaitOnMain("no reservation opened") { shadowOf(chat).nextStartedActivity }
        assertEquals(ReservationActivity::class.java.name, opened.component!!.className)
        assertEquals(onParking.toInt(), opened.getIntExtra("reservationId", 0))
    }

    @Test
    fun aRenterOpensTheRentalAtTheHostsListingFromTheChatMenu() {
        twoUsersInAConversation()
        // Cy's listing gives Ann a second rental that is not with Bo, and the chat must ignore it.
        val cy = server.addUser("cy@example.com", "secret123", "Cy", "Fox", "2125550102", false, true)
        val garage = server.addListing(bo, "Austin", "TX", 120.0, "garage")
        val elsewhere = server.addListing(cy, "Austin", "TX", 90.0, "garage")
        RentalsApi.addReservation(server, ann, elsewhere, "Approved", LocalDate.now())
        val rental = RentalsApi.addReservation(server, ann, garage, "Approved", LocalDate.now())
        // As renter, the menu action opens the rental with this host directly, with no list in
        // between.
        prefs().prefs.edit().putString("activeUserRole", "Renter").apply()
        val chat = openChat(ann, bo)
        val menu = chatFragment(chat).binding.chatToolbar.menu
        awaitOnMain("the rental is not offered") { menu.findItem(R.id.actionShowReservationDetail).takeIf { it.isVisible } }
        menu.performIdentifierAction(R.id.actionShowReservationDetail, 0)

        val opened = awaitOnMain("no rental opened") { shadowOf(chat).nextStartedActivity }
        assertEquals(RentalDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(rental.toInt(), opened.getIntExtra("reservationId", 0))
    }

    @Test
    fun aHostSeesTheRentersRequestAsItsCardInTheChatAndOpensTheBookingFromIt() {
        twoUsersInAConversation()
        val garage = server.addListing(bo, "Austin", "TX", 120.0, "garage")
        val request = RentalsApi.addReservation(server, ann, garage, "Pending", LocalDate.now().plusDays(3))
        prefs().prefs.edit().putString("activeUserRole", "Host").apply()
        val chat = openChat(bo, ann)
        // A pending request is shown in the host's chat as a card. Its approve button is found
        // first and the card is taken as that button's parent.
        val list = chatFragment(chat).binding.messagesList
        val card = awaitOnMain("the request is not shown as its card") {
            list.findViewById<View>(R.id.approveBtn)?.takeIf { it.isShown }?.let { it.parent as View }
        }
        assertTrue(texts(card).containsAll(listOf("New request:", "Month to month")))

        // Tapping the card's text opens the reservation with the request's id.
        tap({ card }, "New request:")
        val opened = awaitOnMain("no reservation opened") { shadowOf(chat).nextStartedActivity }
        assertEquals(ReservationActivity::class.java.name, opened.component!!.className)
        assertEquals(request.toInt(), opened.getIntExtra("reservationId", 0))

        card.findViewById<View>(R.id.approveBtn)!!.performClick()
        // The first intent was taken by the earlier nextStartedActivity call, so this one belongs
        // to the approve tap. The test expects launchMode 2 on it.
        val approving = awaitOnMain("the approval did not start") { shadowOf(chat).nextStartedActivity }
        assertEquals(request.toInt(), approving.getIntExtra("reservationId", 0))
        assertEquals(2, approving.getIntExtra("launchMode", 0))
    }

    /** [renter] asks about [listing] in the conversation, as the renter's inquiry posts it: the listing's link, typed listing_inquiry. */
    private fun inquire(renter: Long, listing: Long) {
        // The link is built from the same environment's base URL as the app's build, picked by the
        // is_debug resource.
        val site = if (context.resources.getBoolean(R.bool.is_debug)) AppEnvironment.DebugAppEnvironment.baseUrl()
        else AppEnvironment.ReleaseAppEnvironment.baseUrl()
        // The inquiry is posted through the server as the renter, with the listing_inquiry type
        // and its metadata, so the chat shows it as an inquiry card.
        call(renter, "conversations/$conversation/messages", """{"content":"$site/listings/tx/austin/$listing","user_id":$renter,""" +
            """"message_type":"listing_inquiry","metadata":{"duration":"A few months","storage_type":"Furniture"}}""")
    }

    /** A host's chat with the renter who asked about the host's garage; the garage's id. */
    private fun hostWithAnInquiry(): Long {
        twoUsersInAConversation()
        val garage = server.addListing(bo, "Austin", "TX", 120.0, "garage")
        SearchApi.update(server, garage, mapOf("status" to "Published"))
        inquire(ann, garage)
        prefs().prefs.edit().putString("activeUserRole", "Host").apply()
        return garage
    }

    /** Taps the Compose control under [root] that reads [text], once it shows. */
    private fun tapNode(root: () -> View, text: String) = awaitOnMain("no \"$text\" to tap") {
        nodes(root()).firstOrNull { SemanticsActions.OnClick in it.config && text in it.texts() }
    }.config[SemanticsActions.OnClick].action!!()

    /**
     * Returns a lambda so that the latest dialog is looked up again on each poll, not fixed at the
     * first call.
     */
    private fun dialogRoot() = { ShadowDialog.getLatestDialog().window!!.decorView }

    /**
     * Reads the renter's pre-approvals for one listing; the tests match a quoted status such as
     * active or revoked in the body.
     */
    private fun preapprovals(renter: Long, listing: Long) = call(renter, "preapprovals?user_id=$renter&listing_id=$listing")

    @Test
    fun aHostPreApprovesTheRentersInquiryAndTheRenterIsOfferedToReserve() {
        val garage = hostWithAnInquiry()
        val list = chatFragment(openChat(bo, ann)).binding.messagesList
        tapNode({ list }, "Pre-approve")
        awaitOnMain("the pre-approval is not asked") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The confirming dialog has its own Pre-approve control; it is found under the dialog's
        // decor view, not under the chat list.
        tapNode(dialogRoot(), "Pre-approve")
        awaitOnMain("the server holds no pre-approval") { preapprovals(ann, garage).takeIf { "\"active\"" in it } }
        awaitOnMain("the inquiry is not shown pre-approved") { nodes(list).takeIf { n -> n.any { "Revoke pre-approval" in it.texts() } } }

        // Switching the role and opening the chat as Ann shows the same inquiry from the renter's
        // side.
        prefs().prefs.edit().putString("activeUserRole", "Renter").apply()
        val renterList = chatFragment(openChat(ann, bo)).binding.messagesList
        awaitOnMain("the renter is not offered to reserve") { shownTexts(renterList).takeIf { t -> t.any { "Reserve here" in it } } }
    }

    @Test
    fun aPreApprovedRentersReserveHereOpensTheListingsPage() {
        val garage = hostWithAnInquiry()
        // The pre-approval is created directly on the server as the host, which skips the host's
        // dialog.
        call(bo, "preapprovals", """{"preapproval":{"user_id":$ann,"listing_id":$garage}}""")
        prefs().prefs.edit().putString("activeUserRole", "Renter").apply()
        val chat = openChat(ann, bo)
        val fragment = chatFragment(chat)
        awaitOnMain("the renter is not offered to reserve") { shownTexts(fragment.binding.messagesList).takeIf { t -> t.any { "Reserve here" in it } } }
        // "Reserve here" is a link inside a sentence, which this host's text layout does not place word by word: the
        // link's action is run as its tap runs it.
        (fragment.viewModel.chatState.value as Success).data.filterIsInstance<SentInquiryMessage>().single().onReserveHereClicked()
        // The action opens the listing's public page with the listing id under LISTING_ID.
        val opened = awaitOnMain("nothing opened") { shadowOf(chat).nextStartedActivity }
        assertEquals(PublicListingActivity::class.java.name, opened.component!!.className)
        assertEquals(garage.toInt(), opened.getIntExtra("LISTING_ID", 0))
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun theRentersInquiryStaysInTheHostsChatAfterAListingIsPickedAndSent() {
        hostWithAnInquiry()
        val carport = server.addListing(bo, "Austin", "TX", 90.0, "carport")
        SearchApi.update(server, carport, mapOf("status" to "Published"))
        val chat = openChat(bo, ann)
        val fragment = chatFragment(chat)
        awaitOnMain("the inquiry is not shown") { shownTexts(fragment.binding.messagesList).takeIf { "Pre-approve" in it } }
        fragment.binding.btnAttach.performClick()
        val sheet = awaitOnMain("the attach sheet is not shown") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        sheet.findViewById<View>(R.id.tvAvailableListings)!!.performClick()
        val picker = screen<PrivaDorFragment>(chat)
        val listing = awaitOnMain("the carport is not offered") { picker.viewModel.listings.value?.firstOrNull { it.id.toLong() == carport } }
        tap({ picker.binding.root }, listing.listingLabel())
        // The host takes a few seconds to pick: meanwhile the chat's former list hands its rows to the activity's pool.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        picker.binding.btnDone.performClick()

        val list = chatFragment(chat).binding.messagesList
        // The inquiry card must still be shown after the pick and, below, after the send,
        // alongside the sent listing's label.
        awaitOnMain("the inquiry left the chat after the pick") { shownTexts(list).takeIf { "Pre-approve" in it } }
        awaitOnMain("send is not enabled") { chatFragment(chat).binding.sendButton.takeIf { it.isEnabled } }.performClick()
        awaitOnMain("the server does not hold the sent listing") { serverMessages(ann).takeIf { "/listings/tx/austin/$carport" in it } }
        awaitOnMain("the inquiry left the chat after the send") {
            shownTexts(list).takeIf { "Pre-approve" in it && listing.listingLabel() in it }
        }
    }

    @Test
    fun aHostRevokesAPreApprovalFromTheInquiry() {
        val garage = hostWithAnInquiry()
        call(bo, "preapprovals", """{"preapproval":{"user_id":$ann,"listing_id":$garage}}""")
        val list = chatFragment(openChat(bo, ann)).binding.messagesList
        // With a pre-approval already active, the inquiry offers to revoke it.
        tapNode({ list }, "Revoke pre-approval")
        awaitOnMain("the revoke is not asked") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        tapNode(dialogRoot(), "Yes, revoke")
        // The server's record for this renter and listing must now read revoked.
        awaitOnMain("the server did not revoke") { preapprovals(ann, garage).takeIf { "\"revoked\"" in it } }
        // Once revoked, the inquiry offers Pre-approve again.
        awaitOnMain("the inquiry is not offered to pre-approve again") { nodes(list).takeIf { n -> n.any { "Pre-approve" in it.texts() } } }
    }

    @Test
    fun aHostPassesUpTheInquiryAndTheServerHoldsIt() {
        hostWithAnInquiry()
        val list = chatFragment(openChat(bo, ann)).binding.messagesList
        tapNode({ list }, "This doesn't work for me")
        awaitOnMain("passing up is not asked") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        tapNode(dialogRoot(), "Continue and pass up inquiry")
        // The server marks the inquiry ignored_by_host in the conversation's messages, which are
        // read here as the renter.
        awaitOnMain("the server does not hold the inquiry passed up") { serverMessages(ann).takeIf { "ignored_by_host" in it } }
        // The card's text starts with this phrase after passing up, so startsWith is used rather
        // than an exact match.
        awaitOnMain("the inquiry is not shown passed up") {
            nodes(list).takeIf { n -> n.any { t -> t.texts().any { it.startsWith("You noted this inquiry") } } }
        }
    }
}

/*
 * Keeps one inbox web socket running for the logged-in user: each session change resets state,
 * starts two collectors on the service's event flow and sends a subscribe command. Connection
 * events set a connected flag, flush queued commands on open, and schedule a reconnect 5 s after a
 * failure or close. Received frames are gunzipped when binary, parsed as JSON and turned into
 * SocketEvents on eventsFlow or typing state on typingUsersFlow. Outgoing commands go through
 * sendCommand, which sends them while connected and otherwise may queue them and try to reopen the
 * socket. New and updated messages are also posted to the BFF repository.
 */
package com.gardarel.chat.inboxsocket

import com.gardarel.repositories.network.bff.BffRepository
import com.gardarel.repositories.network.chat.RichMessage
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.DispatcherProvider
import com.squareup.moshi.Moshi
import com.tinder.scarlet.Message
import com.tinder.scarlet.WebSocket
import g9.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import okio.Buffer
import okio.GzipSink
import okio.GzipSource
import okio.buffer
import u9.Logger
import kotlin.time.Duration.Companion.seconds

class NeighborSocketHelper(
    private val sessionManager: SessionManager,
    private val bffRepository: BffRepository,
    private val neighborSocketService: NeighborSocketService,
    private val config: DispatcherProvider?,
    private val neighborLogger: Logger,
    userRepository: UserRepository,
    private val applicationCoroutineScope: CoroutineScope
) {
    /**
     * Admin token of the latest non-null user, kept hot so markAsRead and sendTypingIndicator can
     * read .value without suspending; it holds the initial value until a user is emitted.
     */
    private val sessionToken = userRepository.userFlow
        .filterNotNull()
        .map { user -> user.adminToken }
        .stateIn(applicationCoroutineScope, SharingStarted.Eagerly, "")
    /**
     * Rebuilt for each token change; refreshSetup reads .value, so a subscribe sent before a user
     * arrives carries the initial token.
     */
    private val subscribeCommand = sessionToken
        .map { token ->
            InboxCommand(command = "subscribe", token = token)
        }
        .stateIn(
            scope = applicationCoroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = InboxCommand("subscribe", "")
        )
    /**
     * No replay and no buffer: emit suspends until every current subscriber takes the event, and
     * an event emitted while nobody collects is lost.
     */
    private val events = MutableSharedFlow<SocketEvent>()
    val eventsFlow = events.asSharedFlow()
    /**
     * Union of typing correspondents over all conversations; typingByConversation holds the same
     * entries split by conversation id.
     */
    private val typingUsers = MutableStateFlow<Set<TypingCorrespondent>>(emptySet())
    val typingUsersFlow = typingUsers.asStateFlow()
    private var connectionJob: Job? = null
    private var inboxJob: Job? = null

    private val typingByConversation: MutableMap<Int, Set<TypingCorrespondent>> =
        mutableMapOf()

    /**
     * Decides in sendCommand whether a command is sent now or takes the disconnected path; true
     * only after OnConnectionOpened and before the next failure, close or closing event.
     */
    private val connectedState = MutableStateFlow(false)
    /**
     * Every read and write is wrapped in synchronized(commandQueue), since producers and the flush
     * loop run in different coroutines.
     */
    private val commandQueue = ArrayDeque<InboxCommand>()
    /**
     * Commands queued since the last flush. The delayed check in sendCommand reopens the socket
     * only while it is below 5, so the first four queued commands each trigger a reopen and the
     * fifth onward do not.
     */
    private var pendingCount = 0

    /**
     * collectLatest runs refreshSetup for every session value; refreshSetup launches its own
     * coroutine, so cancelling the collector block does not cancel a setup in progress.
     */
    init {
        applicationCoroutineScope.launch {
            sessionManager.currentSession.collectLatest {
                refreshSetup()
            }
        }
    }

    /**
     * Clears the observers and typing state only; connectedState, the command queue and
     * pendingCount are left as they are.
     */
    private fun resetState() {
        connectionJob?.cancel()
        inboxJob?.cancel()

        typingUsers.value = emptySet()
        typingByConversation.clear()
    }

    /**
     * Does nothing for guests or logged-out users. Because inQueue is true, a read command issued
     * while disconnected is neither sent nor queued.
     */
    fun markAsRead(conversationId: Int) {
        applicationCoroutineScope.launch {
            if (sessionManager.isGuest() || !sessionManager.isLoggedIn()) return@launch

            val inboxCommand = InboxCommand(
                command = "message",
                token = sessionToken.value,
                message = Moshi.Builder().build().adapter(InboxCommandData::class.java)
                    .toJson(InboxCommandData(event = "read", conversationId = conversationId))
            )

            // Launched apart so OnMarkedAsRead is emitted right away, without waiting for the send
            // or its result.
            applicationCoroutineScope.launch(Dispatchers.IO) {
                sendCommand(command = inboxCommand, compress = false, inQueue = true)
            }
            events.emit(SocketEvent.OnMarkedAsRead(conversationId))
        }
    }

    /**
     * Each job collects eventsFlow on its own. Callers run resetState first so that the previous
     * jobs are cancelled before these references are replaced.
     */
    private fun startSocketObservers() {
        connectionJob = applicationCoroutineScope.launch { observeSocketConnectionEvents() }
        inboxJob = applicationCoroutineScope.launch(Dispatchers.IO) { observeInboxSocketEvents() }
    }

    /**
     * Order matters: reset first, then start the observers, then send the subscribe. A subscribe
     * sent while disconnected goes into the queue (inQueue false) and is sent gzipped once a later
     * flush finds the socket connected.
     */
    fun refreshSetup() {
        applicationCoroutineScope.launch {
            resetState()

            if (sessionManager.isLoggedIn()) {
                connectionJob?.cancel()
                startSocketObservers()

                applicationCoroutineScope.launch(context = Dispatchers.IO) {
                    sendCommand(subscribeCommand.value, true, false)
                }
            }
        }
    }

    /**
     * With inQueue false, a typing command issued while disconnected is queued and sent on the
     * next flush.
     */
    fun sendTypingIndicator(conversationId: Int) {
        applicationCoroutineScope.launch {
            if (sessionManager.isGuest() || !sessionManager.isLoggedIn()) return@launch

            val inboxCommand = InboxCommand(
                command = "message",
                token = sessionToken.value,
                message = Moshi.Builder().build().adapter(InboxCommandData::class.java)
                    .toJson(InboxCommandData(event = "typing", conversationId = conversationId))
            )

            applicationCoroutineScope.launch(Dispatchers.IO) {
                sendCommand(inboxCommand, compress = false, inQueue = false)
            }
        }
    }

    private suspend fun observeSocketConnectionEvents() {
        neighborSocketService.eventsFlow().collect { event ->
            when (event) {
                is WebSocket.Event.OnConnectionOpened<*> -> {
                    connectedState.value = true
                    // Flushes commands queued while the socket was down.
                    sendPendingCommands()
                }

                is WebSocket.Event.OnConnectionFailed -> {
                    connectedState.value = false
                    resetState()

                    // Launched in the application scope because resetState has just cancelled
                    // connectionJob, the coroutine running this collector. After 5 s, refreshSetup
                    // starts new observers and subscribes again.
                    applicationCoroutineScope.launch {
                        delay(5000)
                        refreshSetup()
                    }
                }

                is WebSocket.Event.OnConnectionClosed -> {
                    // Subscribers see the close before the typing state is cleared and the
                    // observers are cancelled.
                    events.emit(SocketEvent.OnConnectionClosed)
                    connectedState.value = false

                    neighborSocketService.close()
                    resetState()

                    applicationCoroutineScope.launch {
                        delay(5000)
                        refreshSetup()
                    }
                }

                is WebSocket.Event.OnConnectionClosing -> {
                    // Cancels only this collector, so the inbox collector keeps running and no
                    // reconnect is scheduled from this branch.
                    connectedState.value = false
                    connectionJob?.cancel()
                    neighborSocketService.close()
                }

                else -> Unit
            }
        }
    }

    /**
     * Ignores every event except received messages. Parse failures and null results drop the frame
     * silently.
     */
    private suspend fun observeInboxSocketEvents() {
        neighborSocketService.eventsFlow().collect { event ->
            if (event !is WebSocket.Event.OnMessageReceived) return@collect

            val message = event.message

            // Assigned in both branches of the exhaustive when below, so it is always set before
            // it is read.
            lateinit var inboxDataJson: String
            val inboxData: NeighborSocketService.InboxSocketData?

            when (message) {
                is Message.Bytes -> {
                    // Binary frames carry gzip-compressed JSON
                    inboxDataJson = GzipSource(Buffer().write(message.value)).buffer().use { source ->
                        source.readUtf8()
                    }
                }

                is Message.Text -> {
                    inboxDataJson = message.value
                }
            }

            inboxData = try {
                Moshi.Builder().build().adapter(NeighborSocketService.InboxSocketData::class.java)
                    .fromJson(inboxDataJson)
            } catch (e: Exception) {
                null
            }

            if (inboxData == null) {
                return@collect
            }

            when (inboxData) {
                is NeighborSocketService.InboxSocketData.NewMessage -> {
                    handleNewlyPostedRichMessageSocketMessage(inboxData.message)
                }

                is NeighborSocketService.InboxSocketData.MessageUpdate -> {
                    handleUpdatedRichMessageSocketMessage(inboxData.message)
                }

                is NeighborSocketService.InboxSocketData.InboxSubscribed -> {
                    /* Do nothing */
                }

                is NeighborSocketService.InboxSocketData.Ping -> {
                    // Answers the ping with the token it carried, as uncompressed text; inQueue
                    // defaults to true, so nothing is queued if the socket is down.
                    sendCommand(InboxCommand(command = "message", token = inboxData.token), false)
                }

                is NeighborSocketService.InboxSocketData.Typing -> {
                    // Data-class equality on (conversationId, userId) lets the removals below
                    // match the entry that was added.
                    val correspondent = TypingCorrespondent(
                        conversationId = inboxData.conversationId,
                        userId = inboxData.correspondentId
                    )
                    // Captured before this event changes the map; the add and the immediate
                    // removal below start from this snapshot, the delayed removal reads the map
                    // again when it runs.
                    val previousSet = typingByConversation[inboxData.conversationId] ?: emptySet()

                    // A typing=true event shows the correspondent for 10 s unless a typing=false
                    // event removes the entry first.
                    if (inboxData.typing) {
                        typingUsers.emit(
                            (typingUsers.value + setOf(correspondent)).toSet()
                        )
                        typingByConversation[inboxData.conversationId] =
                            previousSet + setOf(correspondent)

                        // Runs in the application scope, so the removal still happens if inboxJob
                        // is cancelled during the 10 s.
                        applicationCoroutineScope.launch {
                            delay(10000)

                            typingUsers.emit(
                                (typingUsers.value - correspondent).toSet()
                            )
                            typingByConversation[inboxData.conversationId] =
                                ((typingByConversation[inboxData.conversationId] ?: emptySet()) - correspondent).toSet()
                        }
                    } else {
                        typingUsers.emit(
                            (typingUsers.value - correspondent).toSet()
                        )
                        typingByConversation[inboxData.conversationId] =
                            (previousSet - correspondent).toSet()
                    }
                }
            }
        }
    }

    /**
     * Emitting suspends the inbox collector until subscribers take the event. The post to the
     * repository runs in its own coroutine, using the current user's admin token at the time it
     * runs.
     */
    suspend fun handleNewlyPostedRichMessageSocketMessage(richMessage: RichMessage) {
        events.emit(SocketEvent.NewRichMessage(richMessage))

        applicationCoroutineScope.launch {
            bffRepository.postRichMessages(
                listOf(richMessage.toJson()),
                sessionManager.getCurrentUser().adminToken
            )
        }
    }

    /**
     * Same path as for new messages, but subscribers receive UpdatedRichMessage.
     */
    suspend fun handleUpdatedRichMessageSocketMessage(richMessage: RichMessage) {
        events.emit(SocketEvent.UpdatedRichMessage(richMessage))

        applicationCoroutineScope.launch {
            bffRepository.postRichMessages(
                listOf(richMessage.toJson()),
                sessionManager.getCurrentUser().adminToken
            )
        }
    }

    /**
     * Returns the service's send result, or false if serializing fails. Gzip is used only when
     * compress is true and inQueue is false, which among the shown callers is only refreshSetup's
     * subscribe. When disconnected it always returns true, queuing the command only when inQueue
     * is false.
     */
    private suspend fun sendCommand(
        command: InboxCommand,
        compress: Boolean,
        inQueue: Boolean = true
    ): Boolean {
        if (connectedState.value) {
            val commandJson = try {
                Moshi.Builder().build().adapter(InboxCommand::class.java).toJson(command)
            } catch (e: Exception) {
                null
            } ?: return false

            if (inQueue || !compress) {
                return neighborSocketService.sendMessage(Message.Text(commandJson))
            } else {
                val compressedBuffer = Buffer()
                // use closes the gzip sink, which writes the gzip trailer before the bytes are
                // read out.
                GzipSink(compressedBuffer).buffer().use { sink ->
                    sink.writeUtf8(commandJson)
                }
                val messageBytes = compressedBuffer.readByteArray()

                compressedBuffer.close()

                return neighborSocketService.sendMessage(Message.Bytes(messageBytes))
            }
        } else {
            if (!inQueue) {
                synchronized(commandQueue) {
                    commandQueue.addLast(command)
                    pendingCount += 1
                }

                // One second later: if connected, flush the queue; otherwise reopen unless
                // pendingCount has reached 5. For example, with pendingCount at 3 and the socket
                // still down, the observers are restarted and open is called.
                applicationCoroutineScope.launch {
                    delay(1.seconds)

                    if (connectedState.value) {
                        sendPendingCommands()
                    } else if (pendingCount < 5) {
                        // Cancels the current observers before startSocketObservers replaces the
                        // job references.
                        resetState()
                        startSocketObservers()
                        neighborSocketService.open()
                    }
                }
            }

            return true
        }
    }

    /**
     * Resets pendingCount, then drains the queue in FIFO order in its own coroutine.
     */
    private fun sendPendingCommands() {
        applicationCoroutineScope.launch {
            synchronized(commandQueue) { pendingCount = 0 }

            while (true) {
                val command = synchronized(commandQueue) { commandQueue.removeFirstOrNull() } ?: break
                // inQueue defaults to true here, so a drained command is never queued again by
                // sendCommand. If the socket is down, sendCommand returns true and the command
                // leaves the queue without being sent; only a false result puts it back.
                val success = sendCommand(command, false)

                // A failed command goes back to the head and is retried 1 s later, before any later
                // command, keeping the queue's order.
                if (!success) {
                    synchronized(commandQueue) { commandQueue.addFirst(command) }

                    delay(1.seconds)
                }
            }
        }
    }

    /**
     * OnConnectionClosed carries no conversation id, so ConversationInboxEventsFilter passes it to
     * every conversation's collector.
     */
    sealed class SocketEvent {
        data class NewRichMessage(val richMessage: RichMessage) : SocketEvent()
        data object OnConnectionClosed : SocketEvent()
        data class OnMarkedAsRead(val conversationId: Int) : SocketEvent()
        data class UpdatedRichMessage(val richMessage: RichMessage) : SocketEvent()
    }

    /**
     * conversationId is nullable here, while typingByConversation is keyed by the non-null id from
     * the typing event.
     */
    data class TypingCorrespondent(val conversationId: Int?, val userId: Int)
}

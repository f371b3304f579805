/*
 * Builds the chat dialog's rows by merging a conversation's messages and reservation cards in time
 * order, with date headers between them. prepareRows puts a safety banner first, sorts both inputs
 * and passes them to insertReservationsToMessages. That function walks the two lists with two
 * cursors and calls shouldAddDateHeader to split the thread after gaps of two hours or more.
 * fetchReservationData loads the user's reservations for the active role and keeps only those
 * shared with the correspondent.
 */
package com.gardarel.chat.dialog

import android.content.Context
import androidx.lifecycle.ViewModel
import com.gardarel.neighborutils.mapData
import com.gardarel.repositories.network.NetworkMessage
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.repositories.network.reservation_metadatum.ReservationMetadatum
import com.gardarel.repositories.Store
import com.gardarel.utils.fromNeighborStringToDate
import com.gardarel.utils.fromNeighborStringToJodaDate
import org.joda.time.DateTime

class ChatDialogPresenter(
    private val context: Context,
    private val reservationRepository: ReservationRepository,
    private val store: Store,
) : ViewModel() {

    /**
     * Assigned in prepareRows with the messages sorted by createdAt; reading it before the first
     * prepareRows call throws.
     */
    lateinit var messageList: List<NetworkMessage>
    /**
     * Maps a reservation id to its metadata entries in arrival order; it must be assigned before
     * prepareReservationMetaData runs.
     */
    private lateinit var reservationMetaMap: HashMap<Int, MutableList<ReservationMetadatum>>


    private suspend fun fetchReservationData(): List<ReservationWithListing> {
        val resultList = mutableListOf<ReservationWithListing>()
        // Renters are queried by their own id as renter and hosts as host; the same role check
        // later picks the filter.
        val resource = if (!store.activeRole.isHost()) {
            reservationRepository.getReservationsForRenter(store.userId)
        } else {
            reservationRepository.getReservationsForHost(store.userId)
        }
        resource.mapData {
            resultList.addAll(it)
        }
        // A host sees the correspondent's reservations; a renter sees their own on the correspondent's listings
        return if (store.activeRole.isHost()) {
            resultList.filter { it.reservation.userId == correspondent.id }
                .sortedBy { it.reservation.createdAt }
        } else {
            resultList.filter { it.listing.userId == correspondent.id }
                .sortedBy { it.reservation.createdAt }
        }
    }

    private fun prepareReservationMetaData(reservationMetaData: List<ReservationMetadatum>) {
        reservationMetaData.forEach {
            // An empty list is created on an id's first entry, so later entries for that id are
            // appended, not replaced.
            reservationMetaMap.getOrPut(
                key = it.reservationId,
                defaultValue = { mutableListOf() }
            ).add(it)
        }
    }

    private suspend fun insertReservationsToMessages(
        sortedMessages: List<NetworkMessage>,
        sortedReservations: List<ReservationWithListing>,
        itemList: MutableList<ChatDialogItem>
    ) {
        // Every step of the loops below advances exactly one cursor, so they always end.
        var messageIndex = 0
        var reservationIndex = 0
        suspend fun addDateHeaderAndMessageByIndex(index: Int) {
            var messageBefore = sortedMessages.getOrNull(index - 1)
            var messageAfter = sortedMessages.getOrNull(index + 1)
            if (shouldAddDateHeader(sortedMessages, index)) {
                // add date header
                itemList.add(
                    ChatDialogItem.DateHeader(
                        date = sortedMessages[index].createdAt.fromNeighborStringToDate(),
                        context = context,
                    )
                )
                // Clearing neighbours keeps the message from being grouped across a header: the
                // earlier one always, the later one only if it also starts a new header.
                if (shouldAddDateHeader(sortedMessages, index + 1)) {
                    messageBefore = null
                    messageAfter = null
                } else {
                    messageBefore = null
                }
            }
            val message = buildMessage(sortedMessages[index], messageBefore, messageAfter)
            // A null from buildMessage adds no row, but the cursor still moves past that message.
            message?.let {
                itemList.add(message)
            }
            messageIndex = index + 1
        }

        fun addReservationByIndex(index: Int) {
            itemList.add(buildReservationCard(sortedReservations[index]))
            reservationIndex = index + 1
        }

        fun messageIsBeforeReservation(): Boolean {
            // Compares updatedAt, while the lists are sorted by createdAt. A reservation with no
            // updatedAt lets the message go first. On equal times isBefore is false, so the
            // reservation card goes first.
            return sortedMessages[messageIndex].updatedAt.fromNeighborStringToJodaDate().isBefore(
                DateTime(sortedReservations[reservationIndex].reservation.updatedAt)
            ) || sortedReservations[reservationIndex].reservation.updatedAt == null
        }

        while (messageIndex <= sortedMessages.lastIndex && reservationIndex <= sortedReservations.lastIndex) {
            if (messageIsBeforeReservation()) {
                addDateHeaderAndMessageByIndex(messageIndex)
            } else {
                addReservationByIndex(reservationIndex)
            }
        }
        // Once one side runs out, the rest of the other is appended in order.
        while (messageIndex <= sortedMessages.lastIndex) {
            addDateHeaderAndMessageByIndex(messageIndex)
        }
        while (reservationIndex <= sortedReservations.lastIndex) {
            addReservationByIndex(reservationIndex)
        }
    }

    private suspend fun prepareRows(
        messages: List<NetworkMessage>
    ): List<ChatDialogItem> {
        val result = mutableListOf<ChatDialogItem>()
        // The banner is always the first row, even with no messages or reservations.
        result.add(ChatDialogItem.SafetyBanner)
        messageList = messages.sortedBy { it.createdAt }
        val sortedReservations = reservationsWithListing.sortedBy { it.reservation.createdAt }
        val sortedMessages = messageList
        insertReservationsToMessages(sortedMessages, sortedReservations, result)
        return result
    }

    private fun shouldAddDateHeader(data: List<NetworkMessage>, index: Int): Boolean {
        val previous = if (index == 0) {
            true
        } else {
            val time1 = data.getOrNull(index - 1)?.updatedAt?.let { it.fromNeighborStringToJodaDate() }
            val time2 = data.getOrNull(index)?.updatedAt?.let { it.fromNeighborStringToJodaDate() }
            // A header is added when the gap is at least two hours: a previous message at 10:00
            // plus 2h is 12:00, which is not after a 12:00 message, so true; at 11:59 it is false.
            // A missing previous timestamp gives false.
            time1?.plusHours(2)?.let { !it.isAfter(time2) } ?: false
        }
        return previous
    }
}

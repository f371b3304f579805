/*
 * Declares the callbacks that a chat list's rows invoke on their host screen: navigation, photo
 * and retry taps, the trust page, reservation cards, and approving or declining a reservation.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatListItem
import com.gardarel.chat.dialog.ChatNavigation

/** What the chat's rows ask of the screen that shows them. */
interface ChatClickDelegate {
    fun handleClickFunction(clickFunction: ChatNavigation)

    fun onPhotoPositionClicked(listingId: Int)

    fun onRetry(reservationId: Int)

    fun openTrustPage()

    fun openReservationDetail(card: ChatListItem.ReservationCardItem.BasicReservationCard)

    fun onReservationCardClick(card: ChatListItem.ReservationCardItem.ActiveOrPendingCard)

    fun onApproveReservationClick()

    fun onDeclineReservationClick()
}

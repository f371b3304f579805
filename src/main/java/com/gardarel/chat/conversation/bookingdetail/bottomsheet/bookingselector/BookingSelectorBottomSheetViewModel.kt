/*
 * Builds the state for a bottom sheet in which the user picks bookings from one booking group, for
 * a given purpose. The purpose decides whether several bookings may be selected, which title, body
 * and note strings are shown, and which buttons appear. The selected ids live in one state flow.
 * Combining it with the fixed group details gives a ScreenState that is held eagerly in
 * viewModelScope. One-off events go out through a shared flow, which the extension functions in
 * this package emit to.
 */
package com.gardarel.chat.conversation.bookingdetail.bottomsheet.bookingselector

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bookingsummary.BookingSummaryInput
import buttons.ActionButtonData
import com.gardarel.appresources.CheckboxState
import com.gardarel.chat.conversation.bookingdetail.BookingsSelectedCallback
import com.gardarel.models.BookingGroupDetails
import com.gardarel.neighborutils.booking.BookingCardBuilder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class BookingSelectorBottomSheetViewModel(
    private val resources: Resources,
    val bottomSheetData: BottomSheetData
) : ViewModel() {
    // Only these purposes let the user pick several bookings
    val multiSelect = setOf(
        Purpose.Confirm,
        Purpose.Cancel,
        Purpose.Review
    ).contains(bottomSheetData.purpose)

    /**
     * It is internal so the extension functions can emit to it, while outside code collects only
     * the read-only eventFlow. It is created with no replay, so an event emitted while nobody is
     * collecting is lost.
     */
    internal val events = MutableSharedFlow<ScreenEvent>()
    val eventFlow = events.asSharedFlow()
    private val cardClickHandler = RenterOffboardingViewModel(this)

    /**
     * With multi-select, every collapsed id of the group starts out selected, so collapsedIds [4,
     * 7] start as [4, 7]. With no group, or with single-select, the list starts empty.
     */
    private val selectedIdsState = MutableStateFlow(
        when (multiSelect) {
            true -> {
                // Start selections with collapsedIds if bookingGroup!=null
                bottomSheetData.bookingGroupDetails.bookingGroup?.collapsedIds ?: listOf()
            }
            false -> listOf()
        }
    )
    val selectedIds: StateFlow<List<Int>> = selectedIdsState.asStateFlow()
    /**
     * The first source is a state flow built once from bottomSheetData and never changed, so only
     * new selectedIds values cause a rebuild. stateIn with Eagerly starts collecting at once.
     * Until the first combine result arrives, collectors see an all-empty ScreenState().
     */
    val screenState: StateFlow<ScreenState> = combine(
        MutableStateFlow(bottomSheetData.bookingGroupDetails).asStateFlow(),
        selectedIds
    ) { bookingGroupDetails, selectedIds ->
        val title = when (bottomSheetData.purpose) {
            is Purpose.Confirm,
            is Purpose.Review,
            is Purpose.Cancel -> {
                resources.getString(R.string.booking_selector_bottom_sheet_title_multi)
            }
            else -> {
                resources.getString(R.string.booking_selector_bottom_sheet_title_single)
            }
        }
        // This when has no else branch, so it must cover every Purpose subclass. Adding a subclass
        // stops compilation here and in the note block until it is handled.
        val body = when (bottomSheetData.purpose) {
            is Purpose.Confirm -> resources.getString(R.string.booking_selector_bottom_sheet_body_confirm)
            is Purpose.Reschedule -> resources.getString(R.string.booking_selector_bottom_sheet_body_request_reschedule)
            is Purpose.Cancel -> resources.getString(R.string.booking_selector_bottom_sheet_body_confirm)
            is Purpose.Modify -> resources.getString(R.string.booking_selector_bottom_sheet_body_request_modify)
            is Purpose.Decline -> resources.getString(R.string.booking_selector_bottom_sheet_body_request_decline)
            is Purpose.Dispute -> resources.getString(R.string.booking_selector_bottom_sheet_body_request_dispute)
            is Purpose.Review -> resources.getString(R.string.booking_selector_bottom_sheet_body_confirm)
            is Purpose.RequestCancel -> resources.getString(R.string.booking_selector_bottom_sheet_body_request_cancel)
        }
        // Only Review shows a note. Every other purpose leaves it null.
        val note = when (bottomSheetData.purpose) {
            is Purpose.Confirm -> null
            is Purpose.Reschedule -> null
            is Purpose.Cancel -> null
            is Purpose.Modify -> null
            is Purpose.Decline -> null
            is Purpose.Dispute -> null
            is Purpose.Review -> resources.getString(R.string.booking_selector_bottom_sheet_note_text)
            is Purpose.RequestCancel -> null
        }
        val bookingGroup = bookingGroupDetails.bookingGroup
        // If the group is null, no cards are built and the list is empty.
        val bookingCards = bookingGroup?.let {
            BookingCardBuilder.buildBookingCards(
                bookingGroup,
                bookingGroupDetails
            ).map {
                BookingSummaryInput(
                    bookingCardData = it,
                    bookingCardHandler = cardClickHandler,
                    // Show checkbox only when selection is allowed
                    checkboxState = when (multiSelect) {
                        true -> {
                            // For example, with selectedIds [4], the card with id 4 is Checked and
                            // the card with id 7 is Unchecked.
                            if (selectedIds.contains(it.id)) {
                                CheckboxState.Checked
                            } else {
                                CheckboxState.Unchecked
                            }
                        }
                        else -> null
                    }
                )
            }
        } ?: listOf()
        // This button is shown only for the multi-select purposes, and it reuses the multi title
        // as its text. It can be clicked only while at least one id is selected. An empty list
        // makes it not clickable.
        val primaryButtonData = when (bottomSheetData.purpose) {
            is Purpose.Confirm,
            is Purpose.Review,
            is Purpose.Cancel -> {
                ActionButtonData(
                    text = resources.getString(R.string.booking_selector_bottom_sheet_title_multi),
                    isTertiary = false,
                    clickable = selectedIds.isNotEmpty(),
                    icon = null,
                    clickHandler = HeaderUpdate(this)
                )
            }
            else -> null
        }
        // Only Confirm and Review get a second button. Cancel allows multi-select but does not get
        // one.
        val secondaryButtonData = when (bottomSheetData.purpose) {
            is Purpose.Confirm,
            is Purpose.Review -> {
                ActionButtonData(
                    text = resources.getString(R.string.discard_changes_dialog_discard_action),
                    isTertiary = false,
                    clickable = true,
                    icon = null,
                    clickHandler = AccountMgmtViewModel(this)
                )
            }
            else -> null
        }
        // totalBookings is the number of collapsed ids in the group, not the number of cards
        // built. It is 0 when the group is null.
        ScreenState(
            title = title,
            totalBookings = bookingGroupDetails.bookingGroup?.collapsedIds?.size ?: 0,
            body = body,
            note = note,
            bookingCards = bookingCards,
            primaryButtonData = primaryButtonData,
            secondaryButtonData = secondaryButtonData
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ScreenState()
    )

    /**
     * onBookingsSelected is called with the purpose and the selected ids when the selection is
     * confirmed.
     */
    data class BottomSheetData(
        val purpose: Purpose,
        val bookingGroupDetails: BookingGroupDetails,
        val onBookingsSelected: BookingsSelectedCallback
    )

    /**
     * One-off signals for the screen, sent through events instead of being kept in ScreenState.
     */
    sealed class ScreenEvent {
        data class SystemToast(val message: String) : ScreenEvent()
        data object GoBack : ScreenEvent()
    }

    /**
     * Every branch in screenState is chosen by which of these singletons is passed in.
     */
    sealed class Purpose {
        object Review: Purpose()
        object Confirm: Purpose()
        object Reschedule: Purpose()
        object Cancel: Purpose()
        object Decline: Purpose()
        object Modify: Purpose()
        object Dispute: Purpose()
        object RequestCancel: Purpose()
    }

    /**
     * All fields have defaults, so ScreenState() can act as the empty starting value for stateIn.
     */
    data class ScreenState(
        val title: String? = null,
        val totalBookings: Int? = null,
        val body: String? = null,
        val note: String? = null,
        val bookingCards: List<BookingSummaryInput> = listOf(),
        val primaryButtonData: ActionButtonData? = null,
        val secondaryButtonData: ActionButtonData? = null,
    )

    /**
     * Builds a view model for the given sheet data. The implementer supplies the Resources.
     */
    interface Factory {
        fun create(bottomSheetData: BottomSheetData) : BookingSelectorBottomSheetViewModel
    }
}

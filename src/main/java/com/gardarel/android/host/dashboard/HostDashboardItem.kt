/*
 * Models the rows a host dashboard can show as a closed set of card variants, each carrying the
 * data it displays plus the click callbacks it invokes. Entry classes such as UnreadMessageEntry,
 * ReservationEntryInfo, EarningDataPoint and UpcomingPayoutEntry are not dashboard items
 * themselves; they are nested inside a card's entries list. Being sealed, a `when` over
 * HostDashboardItem can be exhaustive.
 */
package com.gardarel.android.host.dashboard

import com.gardarel.chat.dialog.ChatDialog
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.Reservation
import com.gardarel.models.User

/**
 * These data classes hold lambdas, which compare by reference, so items rebuilt with fresh
 * callbacks are not equal.
 */
sealed class HostDashboardItem {
    data class UnreadMessageEntry(
        val chatDialog: ChatDialog,
        val onEntryClick: (chatDialog: ChatDialog) -> Unit,
    )

    /**
     * badgeCount is stored apart from entries, so it need not match entries.size.
     */
    data class UnreadMessageCardItem(
        val badgeCount: Int,
        val entries: List<UnreadMessageEntry>,
        val onSeeAllClickAction: () -> Unit,
    ) : HostDashboardItem()

    data class ReservationEntryInfo(
        val reservation: Reservation,
        val user: User,
        val listing: Listing,
        val listingMetadataItems: List<ListingMetadataItem>,
        val showListingAddress: Boolean,
        val onReservationClicked: (Reservation) -> Unit,
    )

    data class PendingReservationListCard(
        val badgeCount: Int,
        val entries: List<ReservationEntryInfo>,
        val onSeeAllClickAction: () -> Unit,
    ) : HostDashboardItem()

    data class EarningDataPoint(
        val amount: Float,
        val label: String,
    )

    /**
     * Each period is a singleton object, so it is matched by identity in a `when`.
     */
    sealed class EarningsPeriod {
        object LastMonth : EarningsPeriod()

        object Last3Months : EarningsPeriod()

        object LastYear : EarningsPeriod()

        object AllTime : EarningsPeriod()
    }

    data class EarningsCardData(
        val entries: List<EarningDataPoint>,
        val selectedPeriod: EarningsPeriod,
        val onPeriodClickedAction: (EarningsPeriod) -> Unit,
    ) : HostDashboardItem()

    data class ReferralPromptItem(
        val showReferral300: Boolean,
        val onReferralLearnMoreClickAction: () -> Unit,
        val onShareReferralClicked: () -> Unit
    ) : HostDashboardItem()

    data class UpcomingPayoutEntry(
        val statusInfo: String,
        val amount: String,
        val isAvailableForTransfer: Boolean
    )

    /**
     * Two fixed subtitles are objects; only PlainText carries its own text.
     */
    sealed class PayoutCardSubtitle {
        object AutoTransferToYourBank : PayoutCardSubtitle()
        object YourBankAccountIsNotConnected : PayoutCardSubtitle()
        data class PlainText(val subtitle: String) : PayoutCardSubtitle()
    }

    data class UpcomingPayoutCardItem(
        val entries: List<UpcomingPayoutEntry>,
        val showConnectBankAccountButton: Boolean,
        val subtitle: PayoutCardSubtitle,
        val onSeeAllClickAction: () -> Unit,
        val onConnectBankClickAction: () -> Unit,
        val onHowPayoutWorkClickAction: () -> Unit,
        val show30DaysWaitingPeriodAck: Boolean,
    ) : HostDashboardItem()

    /**
     * Carries nothing but the click callback.
     */
    data class ListYourSpaceRowData(
        val onListSpaceClicked: () -> Unit,
    ) : HostDashboardItem()
}

package com.gardarel.neighborutils

import com.gardarel.models.Transfer

/** Where one payout of a reservation stands, as the reservation's payout rows show it. */
enum class PayoutStatus { Pending, Scheduled, Transferred, Voided }

/** A payout past its scheduled date that has not been transferred yet is pending. */
fun Transfer.calculateStatus(): PayoutStatus = when (transferStatus) {
    Transfer.TransferStatus.Completed -> PayoutStatus.Transferred
    Transfer.TransferStatus.Voided -> PayoutStatus.Voided
    Transfer.TransferStatus.Overdue -> PayoutStatus.Pending
    Transfer.TransferStatus.Scheduled -> PayoutStatus.Scheduled
}

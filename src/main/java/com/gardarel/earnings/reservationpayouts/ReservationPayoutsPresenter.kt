/*
 * Builds the payout rows for one reservation from its transfers and exposes them as live data,
 * along with two totals derived from those rows. The constructor posts the prepared list to items
 * once. totalEarned and totalTransferred observe items and recompute whenever it changes, counting
 * only PayoutItem rows. prepareItems drops voided transfers, orders the rest by scheduled date
 * with the newest first, and maps each one to a row; when nothing remains, it returns a single
 * empty-state row.
 */
package com.gardarel.earnings.reservationpayouts

import android.content.res.Resources

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gardarel.earnings.reservationpayouts.ReservationPayoutItem.PayoutItem
import com.gardarel.models.Reservation
import com.gardarel.models.Transfer
import com.gardarel.neighborutils.PayoutStatus
import com.gardarel.neighborutils.calculateStatus
import app.review.Resource
import app.review.Success
import com.gardarel.utils.fromNeighborStringToDate
import com.gardarel.utils.fromNeighborStringToJodaDate
import com.gardarel.utils.ui.getCornerConfiguration

import javax.inject.Inject

class ReservationPayoutsPresenter @Inject constructor(
    private val resources: Resources,
    reservation: Reservation,
    transfers: List<Transfer>
) : ViewModel() {

    val items = MutableLiveData<Resource<List<ReservationPayoutItem>>>()

    /**
     * Sums the amounts of rows whose status is Pending or Transferred, so any other status and the
     * empty-state row add nothing. Example: rows of 40.0 Transferred, 25.0 Pending and 10.0 with
     * another status give 65.0.
     */
    val totalEarned = MediatorLiveData<Double>().apply {
        addSource(items) {
            value = (it?.data?.filterIsInstance<PayoutItem>() ?: emptyList())
                .filter { item ->
                    item.status == PayoutStatus.Pending || item.status == PayoutStatus.Transferred
                }.sumByDouble { item -> item.amount }
        }
    }

    /**
     * Counts only Transferred rows, so the example above gives 40.0 here.
     */
    val totalTransferred = MediatorLiveData<Double>().apply {
        addSource(items) {
            value = (it?.data?.filterIsInstance<PayoutItem>() ?: emptyList())
                .filter { item ->
                    item.status == PayoutStatus.Transferred
                }.sumByDouble { item -> item.amount }
        }
    }

    init {
        // postValue hands the list to the main thread asynchronously, so items and both totals
        // have no value right after construction.
        items.postValue(prepareItems(reservation = reservation, transfers = transfers))
    }

    private fun prepareItems(
        reservation: Reservation,
        transfers: List<Transfer>
    ): Resource<List<ReservationPayoutItem>> {
        val nonVoidedTransfers = transfers
            .filterNot {
                transfer -> transfer.void
            }
        if (nonVoidedTransfers.isNotEmpty()) {
            // Ordered by scheduled date even for transferred rows, whose displayed date is the
            // actual transfer date instead.
            val sortedByCreatedDate =
                nonVoidedTransfers.sortedByDescending { transfer ->
                    transfer.scheduledTransferDate.fromNeighborStringToDate()
                }
            // Each row gets its index and the last index, so getCornerConfiguration can choose its
            // background by the row's position in the list.
            val mappedTransfers = sortedByCreatedDate.mapIndexed(
                transform = { i: Int, transfer: Transfer ->
                val date =
                    if (transfer.transferred) {
                        transfer.actualTransferDate
                    } else {
                        transfer.scheduledTransferDate
                    }
                PayoutItem(
                    transferId = transfer.id,
                    date = date?.fromNeighborStringToJodaDate()
                        ?.toString("MMM dd, YYYY") ?: "",
                    status = transfer.calculateStatus(),
                    transferred = transfer.transferred,
                    amount = transfer.transferAmount,
                    background = getCornerConfiguration(
                        index = i,
                        lastIndex = sortedByCreatedDate.lastIndex
                    )
                )
            })
            return Success(data = mappedTransfers)
        } else {
            // The empty state is still a Success, so both totals see no PayoutItem and compute
            // 0.0.
            return Success(listOf(ReservationPayoutItem.EmptyState))
        }
    }
}

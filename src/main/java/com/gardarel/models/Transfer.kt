/*
 * Models a scheduled money transfer linked to a payment and a reservation. It is read from JSON
 * through the Moshi annotations and passed between Android components as a Parcelable. Two getters
 * work out their values on every access: transferStatus checks transferred, then void, then the
 * scheduled date against the end of today, and transferAmount parses the amount string.
 * writeToParcel and TransferCreator must use the same field order, which is also the constructor's
 * parameter order.
 */
package com.gardarel.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import dates.DateFormatter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

@JsonClass(generateAdapter = true)
@SuppressLint("ParcelCreator")
data class Transfer(
    val id: Int,
    @Json(name = "payment_id")  val paymentId: Int,
    @Json(name = "reservation_id") val reservationId: Int,
    @Json(name = "destination_user_id") val destinationUserId: Int,
    @Json(name = "scheduled_transfer_date") val scheduledTransferDate: String,
    @Json(name = "actual_transfer_date") val actualTransferDate: String?,
    @Json(name = "transfer_amount")  val transferAmountString: String,
    val transferred: Boolean,
    @Json(name = "stripe_transfer_id") val stripeTransferId: String?,
    val void: Boolean,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "created_at") val createdAt: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields go out in constructor order so createFromParcel can read them back by position.
     * Booleans become the ints 1 or 0, and the three nullable strings are written as they are.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeInt(paymentId)
        writeInt(reservationId)
        writeInt(destinationUserId)
        writeString(scheduledTransferDate)
        writeString(actualTransferDate)
        writeString(transferAmountString)
        writeInt(if (transferred) 1 else 0)
        writeString(stripeTransferId)
        writeInt(if (void) 1 else 0)
        writeString(updatedAt)
        writeString(createdAt)
    }

    sealed class TransferStatus {
        object Overdue : TransferStatus()
        object Scheduled : TransferStatus()
        object Completed : TransferStatus()
        object Voided : TransferStatus()
    }

    // A transfer that is neither done nor voided is overdue once its scheduled date is before currentDatetime.
    // Getters, not lazy delegates: the response cache rebuilds transfers with Gson, which can't make a Lazy.
    val transferStatus: TransferStatus get() {
        // This is today's local date at its last millisecond, in the default zone. At 09:00 it is
        // 23:59:59.999 the same day, so a transfer scheduled for 14:00 that day already counts as
        // before it.
        val currentDatetime: DateTime = LocalDateTime().millisOfDay().withMaximumValue().toDateTime()
        val scheduledDate = DateFormatter.parse(this.scheduledTransferDate)
            return when {
                // The branches are checked in this order. A transfer that is both transferred and
                // void reports Completed, and when either flag is set the date does not matter.
                transferred -> TransferStatus.Completed
                void -> TransferStatus.Voided
                scheduledDate.isBefore(currentDatetime) -> TransferStatus.Overdue
                else -> TransferStatus.Scheduled
            }
    }

    /**
     * Parsed on each access, so "12.50" gives 12.5, and a non-numeric string throws
     * NumberFormatException there rather than when the Transfer is built.
     */
    val transferAmount: Double get() = this.transferAmountString.toDouble()

    // region PARCELABLE
    class TransferCreator : Parcelable.Creator<Transfer> {
        // Reads in writeToParcel's order. The !! on the four required strings throws
        // NullPointerException if the parcel held null in that slot.
        override fun createFromParcel(parcel: Parcel): Transfer {
            parcel.apply {
                return Transfer(
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readString()!!,
                    readString(),
                    readString()!!,
                    readInt() != 0,
                    readString(),
                    readInt() != 0,
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<Transfer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Transfer> = TransferCreator()
    }
    // endregion
}

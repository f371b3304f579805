/*
 * Records one payment for a reservation, decoded from JSON with snake_case keys through @Json and
 * passed between Android components as a Parcelable. Amounts and dates are kept as the strings
 * received, and the nullable fields may hold null. writeToParcel and CREATOR.createFromParcel
 * handle the same fields in the same order. Any field that is added, removed or reordered must
 * therefore be changed in both.
 */
package com.gardarel.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@SuppressLint("ParcelCreator")
data class Payment(
    val capture: Boolean?,
    @Json(name = "created_at") val createdAt: String,
    val description: String?,
    @Json(name = "dispute_amount") val disputeAmount: String?,
    val failed: Boolean,
    @Json(name = "failed_at") val failedAt: String?,
    @Json(name = "failure_reason") val failureReason: String?,
    val id: Int,
    @Json(name = "last_payment") val lastPayment: Boolean,
    val paid: Boolean,
    @Json(name = "paid_period_end_date") val paidPeriodEndDate: String,
    @Json(name = "paid_period_start_date") val paidPeriodStartDate: String,
    @Json(name = "payment_date") val paymentDate: String?,
    val price: String,
    @Json(name = "processing_fee") val processingFee: String,
    @Json(name = "refund_amount") val refundAmount: String?,
    @Json(name = "refund_date") val refundDate: String?,
    val refunded: Boolean,
    @Json(name = "reservation_id") val reservationId: Int,
    @Json(name = "service_fee") val serviceFee: String,
    @Json(name = "stripe_charge_id") val stripeChargeId: String?,
    @Json(name = "stripe_refund_id") val stripeRefundId: String?,
    val total: String,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "user_id") val userId: Int,
    val void: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null capture is written as a single 0, otherwise a 1 followed by the value.
        if (capture == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The inner value is 1 for true and 0 for false. A true capture is therefore the two
            // ints 1,1, and a false capture is 1,0.
            out.writeInt(if (capture) 1 else 0)
        }
        // Nullable strings go through writeString as they are. Parcel writes a null marker that
        // readString turns back into null, so only the fields read back with !! must be non-null
        // here.
        out.writeString(createdAt)
        out.writeString(description)
        out.writeString(disputeAmount)
        // Each Boolean is stored as the Int 1 or 0 and is read back with != 0.
        out.writeInt(if (failed) 1 else 0)
        out.writeString(failedAt)
        out.writeString(failureReason)
        // id, reservationId and userId are plain Ints and have no null marker.
        out.writeInt(id)
        out.writeInt(if (lastPayment) 1 else 0)
        out.writeInt(if (paid) 1 else 0)
        out.writeString(paidPeriodEndDate)
        out.writeString(paidPeriodStartDate)
        out.writeString(paymentDate)
        out.writeString(price)
        out.writeString(processingFee)
        out.writeString(refundAmount)
        out.writeString(refundDate)
        out.writeInt(if (refunded) 1 else 0)
        out.writeInt(reservationId)
        out.writeString(serviceFee)
        out.writeString(stripeChargeId)
        out.writeString(stripeRefundId)
        out.writeString(total)
        out.writeString(updatedAt)
        out.writeInt(userId)
        out.writeInt(if (void) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Payment> {

        override fun createFromParcel(parcel: Parcel): Payment {
            // Named arguments are evaluated in the order written, which matches the write order.
            // capture reads the presence flag first and reads the value only when the flag is
            // nonzero. The ints 1,0 therefore give false, and a lone 0 gives null.
            return Payment(
                capture = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                createdAt = parcel.readString()!!,
                description = parcel.readString(),
                disputeAmount = parcel.readString(),
                failed = parcel.readInt() != 0,
                failedAt = parcel.readString(),
                failureReason = parcel.readString(),
                id = parcel.readInt(),
                lastPayment = parcel.readInt() != 0,
                paid = parcel.readInt() != 0,
                paidPeriodEndDate = parcel.readString()!!,
                paidPeriodStartDate = parcel.readString()!!,
                paymentDate = parcel.readString(),
                price = parcel.readString()!!,
                processingFee = parcel.readString()!!,
                refundAmount = parcel.readString(),
                refundDate = parcel.readString(),
                refunded = parcel.readInt() != 0,
                reservationId = parcel.readInt(),
                serviceFee = parcel.readString()!!,
                stripeChargeId = parcel.readString(),
                stripeRefundId = parcel.readString(),
                total = parcel.readString()!!,
                updatedAt = parcel.readString()!!,
                userId = parcel.readInt(),
                void = parcel.readInt() != 0
            )
        }

        /**
         * Gives a Parcelable array of the requested size with every slot set to null.
         */
        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries the outcome of a payment intent flow: the PaymentIntent, an integer outcome code also
 * passed to the StripeIntentResult superclass, and an optional failure message. Parceling writes
 * the intent, then the code, then the message, and CREATOR reads them back in that order, so the
 * two must change together. Equality and hashing cover all three fields.
 */
package app.contract

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.StripeIntent

internal class PaymentIntentResult(
    intent: PaymentIntent,
    outcomeFromFlow: Int,
    failureMessage: String?
) :
    StripeIntentResult<PaymentIntent>(outcomeFromFlow) {
    @JvmField
    val intent: PaymentIntent

    @JvmField
    val outcomeFromFlow: Int
    @JvmField
    val failureMessage: String?
    override fun getIntent(): PaymentIntent {
        return intent
    }

    override fun getFailureMessage(): String? {
        return failureMessage
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two results are equal only when intent, outcome code and message all match; two null
     * messages count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is PaymentIntentResult) {
            return false
        }
        if (intent != other.intent) {
            return false
        }
        if (outcomeFromFlow != other.outcomeFromFlow) {
            return false
        }
        return if (failureMessage != other.failureMessage) {
            false
        } else true
    }

    /**
     * A null message adds 0. Example: intent hash h, code 1, no message gives (31*h + 1)*31, with
     * Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result: Int = intent.hashCode()
        result = 31 * result + outcomeFromFlow
        result = 31 * result + (failureMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentIntentResult(" +
            "intent=" + intent +
            ", outcomeFromFlow=" + outcomeFromFlow +
            ", failureMessage=" + failureMessage +
            ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        intent.writeToParcel(out, flags)
        out.writeInt(outcomeFromFlow)
        // writeString accepts null, so a missing failure message comes back as null from
        // readString.
        out.writeString(failureMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentIntentResult?> = object : Parcelable.Creator<PaymentIntentResult?> {
            override fun createFromParcel(parcel: Parcel): PaymentIntentResult {
                return PaymentIntentResult(
                    PaymentIntent.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PaymentIntentResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The constructor parameters share the field names, so the this. prefix is needed; without it
     * each name resolves to the read-only parameter.
     */
    init {
        this.intent = intent
        this.outcomeFromFlow = outcomeFromFlow
        this.failureMessage = failureMessage
    }
}

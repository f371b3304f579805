/*
 * Receives SMS Retriever broadcasts and passes the message body to the registered listener, but
 * only when the status reports success and a body is present.
 */
package app.authentication.flow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * BroadcastReceiver for SMS messages containing verification code.
 */
class SmsRetrieverReceiver : BroadcastReceiver() {

    /**
     * Set by the owner before broadcasts arrive. While it is null, received messages are dropped.
     */
    var listener: SmsCodeListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        val status = extras?.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)
        // Both the action and a successful status are required. A timeout or a missing status
        // leaves the listener uncalled.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action && status != null &&
            status.statusCode == CommonStatusCodes.SUCCESS
        ) {
            // Get SMS message contents
            val message = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
            listener?.onCodeReceived(message)
        }
    }

    interface SmsCodeListener {
        fun onCodeReceived(code: String)
    }
}

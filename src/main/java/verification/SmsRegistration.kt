package verification

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever

/** Registers for the SMS Retriever's broadcast, which Play services sends from outside the app. */
object SmsRegistration {
    fun registerSmsReceiver(activity: Activity, receiver: BroadcastReceiver?, filter: IntentFilter) {
        activity.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
    }
}

package com.gardarel.earnings.transactions

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import app.navigation4.Navigator
import com.gardarel.earnings.transactions.TransactionsViewModel.NavigationEvent

/** Opens what a navigation event of the transactions screen asks for. */
fun Navigator.handle(event: NavigationEvent, context: Context, activity: ComponentActivity) {
    when (event) {
        is NavigationEvent.LaunchCustomChromeTab -> openUrl(context, event.url)
        is NavigationEvent.LaunchListingDetailPage -> openListingById(context, event.listingId)
        is NavigationEvent.LaunchReservationDetailPage -> openCheckout(context, event.reservationId)
        is NavigationEvent.AskForFileLocation -> {
            // Lets the user pick where the CSV is saved; the result comes back to the activity
            // under request code 1190.
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("text/comma-separated-values")
                .putExtra(Intent.EXTRA_TITLE, event.fileName)
            activity.startActivityForResult(intent, 1190)
        }
    }
}

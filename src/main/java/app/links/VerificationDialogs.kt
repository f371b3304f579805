/*
 * Holds a check for one specific rate-limit error and two extension functions that each build and
 * show an alert dialog with a single positive button, one for account verification and one for
 * phone verification.
 */
package app.links

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.navigation4.Navigator
import app.review.ErrorResource
import app.review.Resource
import com.gardarel.js.R

/**
 * True only for an ErrorResource with status 403 whose message equals the fixed text exactly; a
 * 403 with any other message, or any resource that is not an error, gives false.
 */
fun isRateLimited(resource: Resource<*>): Boolean {
    return resource is ErrorResource && resource.statusCode == 403 &&
        resource.message == "Please contact us at support@marketplace.example if you would like to send more messages"
}

fun FragmentActivity.showVerifyAccountDialog(continueVerificationClicked: () -> Unit) {
    // The with block returns the builder because setPositiveButton returns it, so create and show
    // act on the configured builder.
    with(MaterialAlertDialogBuilder(this)) {
        setTitle(R.string.verify_account_title)
        setMessage(R.string.verify_account_message)
        setPositiveButton(R.string.continue_option, ContinueClickListener(continueVerificationClicked))
    }.create()
        .show()
}

fun ComponentActivity.promptForPhoneVerificationToSendMessages(appCoordinator: Navigator) {
    with(MaterialAlertDialogBuilder(this)) {
        setTitle(R.string.verify_phone_title)
        setMessage(R.string.verify_phone_message)

        // this@ names the activity, since plain this inside with refers to the builder.
        setPositiveButton(R.string.continue_option, PhoneVerificationClickListener(this@promptForPhoneVerificationToSendMessages, appCoordinator))
    }.create()
        .show()
}

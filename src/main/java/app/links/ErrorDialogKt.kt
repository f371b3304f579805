/*
 * Shows Material alert dialogs for errors. A message that exactly equals the internet connection
 * error string goes to a dedicated internet dialog, and any other message goes to a generic one.
 * Both dialogs offer Okay and Report, and a supplied onRetry takes over one of the button slots.
 */
package app.links

import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import app.navigation4.Navigator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.js.R

fun showErrorDialog(
    activity: ComponentActivity,
    appCoordinator: Navigator,
    message: String,
    @StringRes title: Int? = null,
    appendTryLater: Boolean = true,
    onRetry: (() -> Unit)? = null
) {
    val internetConnectionErrorMessage = activity.resources.getString(R.string.internet_connection_error_message)

    // Only an exact string match routes here, and in that case title and appendTryLater are
    // ignored.
    if (message == internetConnectionErrorMessage) {
        showInternetErrorDialog(activity, appCoordinator, onRetry)
    } else {
        val tryLaterString = activity.getString(R.string._tryLater)
        // The two parts are joined with no separator, for example "Failed." followed by the
        // try-later text, and Report sends this combined text.
        val fullMessage = message + if (appendTryLater) tryLaterString else ""

        val dialog = MaterialAlertDialogBuilder(activity).apply {
            setTitle(title ?: R.string.whoops)
            setMessage(fullMessage)
            setPositiveButton(R.string.okay, OkayErrorClickListener())

            setNeutralButton(R.string.report) { _, _ ->
                appCoordinator.openExternalApp(activity, fullMessage)
            }

            // The builder keeps only one neutral button, so Retry replaces Report when onRetry is
            // given.
            onRetry?.let {
                setNeutralButton(R.string.retry) { _, _ ->
                    it.invoke()
                }
            }
        }

        dialog.show()
    }
}

fun showInternetErrorDialog(activity: ComponentActivity, appCoordinator: Navigator, onRetry: (() -> Unit)?) {
    val message =
        activity.resources.getString(R.string.internet_error_dialog_message)

    with(MaterialAlertDialogBuilder(activity)) {
        setTitle(R.string.internet_error_dialog_title)
        val dialogMessage = activity.resources.getString(R.string.internet_error_dialog_message)
        setMessage(dialogMessage)
        setPositiveButton(R.string.okay, OkayInternetErrorClickListener())

        setNeutralButton(R.string.report) { _, _ ->
            appCoordinator.openExternalApp(activity, message)
        }

        // Retry takes the positive slot, so it replaces Okay.
        onRetry?.let {
            setPositiveButton(R.string.retry) { _, _ ->
                it.invoke()
            }
        }
        show()
    }
}

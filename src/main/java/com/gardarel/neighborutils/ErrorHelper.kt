/*
 * Shows error dialogs for an Activity. showErrorAlert builds a rounded Material dialog with an
 * Okay button and a neutral Report button, which sends the shown text to
 * AppCoordination.reportProblem. The network-connection message goes instead to
 * showInternetConnectionErrorAlert, a plain AlertDialog with a fixed title and text. In both
 * dialogs, a non-null retry callback takes over an existing button slot rather than adding a new
 * button.
 */
package com.gardarel.neighborutils

import android.app.Activity
import android.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.utils.R

const val NETWORK_CONNECTION_ERROR_CODE = 456
const val RATE_LIMIT_ERROR_CODE = 429
const val NO_USER_FOR_TOKEN_CODE = 404
const val UNPROCESSABLE_ENTITY_RESPONSE_CODE = 422
const val PHOTO_MESSAGE_PENDING_FILTER_CODE = 403

val NETWORK_CONNECTION_ERROR_MESSAGE_RES = R.string.internet_connection_error_message

fun showErrorAlert(activity: Activity, appCoordinator: AppCoordination, message: String,
                            title: Int? = null, appendTryAgainLater: Boolean = true,
                            retry: (() -> Unit)? = null){

    val reportProblemProxy: (fullMessage: String) -> Unit =
        { fullMessage -> appCoordinator.reportProblem(activity, fullMessage) }

    // The match is by exact text against the localized string. For this message the caller's title
    // and appendTryAgainLater are ignored, and Report sends the fixed dialog text instead.
    if (message == activity.resources.getString(NETWORK_CONNECTION_ERROR_MESSAGE_RES)){
        showInternetConnectionErrorAlert(activity, appCoordinator, retry)

        return
    }

    val tryLaterMessage  = activity.getString(R.string._tryLater)
    // The suffix is joined with no separator, so any spacing must live in the resource strings.
    // The same combined text is what Report sends.
    val fullMessage = if(appendTryAgainLater) "$message$tryLaterMessage" else message
    val titleRes = title ?: R.string.whoops

    MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded)
        .setTitle(titleRes)
        .setMessage(fullMessage)
        .setPositiveButton(R.string.okay) { dialog, _ ->
            dialog.dismiss()
        }
        .setNeutralButton(R.string.report) { _, _ ->
            reportProblemProxy.invoke(fullMessage)
        }
        .also {
                // A dialog has one neutral slot, so when retry is given this call replaces Report
                // with Retry.
                if (retry != null){
                it.setNeutralButton(R.string.retry){
                     _, _ -> retry.invoke()
                }
            }
        }.show()
}


fun showInternetConnectionErrorAlert(activity: Activity, appCoordinator: AppCoordination,
                                              retry: (() -> Unit)? = null){

    val message = activity.resources.getString(R.string.internet_error_dialog_message)

    AlertDialog.Builder(activity)
        .setTitle(R.string.internet_error_dialog_title)
        .setMessage(activity.resources.getString(R.string.internet_error_dialog_message))
        .setPositiveButton(R.string.okay) { dialog, _ -> dialog.dismiss() }
        .setNeutralButton(R.string.report) { _, _ ->
            appCoordinator.reportProblem(activity,message)
        }
        .also {
            // Here retry takes the positive slot, so Okay is replaced and Report stays.
            if (retry != null){
                it.setPositiveButton(R.string.retry){
                    _, _ -> retry.invoke()
                }
            }
        }
        .show()

}

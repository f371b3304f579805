/*
 * Shows the Play in-app review prompt or opens the app's store listing. Whether the prompt was
 * seen is kept in Store under HAS_SEEN_APP_REVIEW_PROMPT, so it persists until that preferences
 * file is cleared.
 */
package com.gardarel.repositories

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.google.android.play.core.review.ReviewManagerFactory

class PlayStoreReviewHelper(
    private val store: Store
) {

    fun launchInAppReviewFlow(activity: Activity, onError: ((Exception) -> Unit)? = null, onCompleteListener: (() -> (Unit))? = null) {
        val manager = ReviewManagerFactory.create(activity)
        // Does nothing when the flag is already true; neither callback fires then.
        if (hasSeenAppReviewPrompt().not()) {
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    // Runs when the flow ends, whether or not a prompt was displayed, so the flag
                    // is set either way.
                    flow.addOnCompleteListener {
                        store.set(HAS_SEEN_APP_REVIEW_PROMPT, true)
                        onCompleteListener?.invoke()
                    }
                } else {
                    // A failed request leaves the flag unset, so a later call tries again.
                    task.exception?.let { onError?.invoke(it) }
                }
            }
        }
    }

    fun launchPlayStore(activity: Activity) {
        val appPackageName = activity.packageName
        try {
            // Falls back to the web listing when no app handles market: URIs.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    fun hasSeenAppReviewPrompt(): Boolean =
        store.getBoolean(HAS_SEEN_APP_REVIEW_PROMPT)
}

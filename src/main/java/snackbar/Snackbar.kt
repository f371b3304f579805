package snackbar

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows [message] at the bottom of [activity]'s content for [duration] milliseconds. */
fun showSnackbar(activity: Activity, message: String, duration: Long = 2750L) {
    Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, message, duration.toInt()).show()
}

/*
 * Turns a host's response time in seconds into display text. Times that are missing, non-positive
 * or over six hours get a generic six-hour message. Other times go to usuallyResponds, which picks
 * minutes, hours or seconds and fills one shared format string.
 */
package com.gardarel.neighborutils

import android.content.res.Resources
import androidx.annotation.VisibleForTesting

import com.gardarel.js.R

const val SIX_HOURS_AS_SEC = 21600

@VisibleForTesting
internal const val ONE_MIN_AS_SEC = 60

@VisibleForTesting
internal const val ONE_HOUR_AS_SEC = 3600

@VisibleForTesting
internal const val DEFAULT_RESPONSE_HOURS = 6

fun prepareUserResponseTimeText(
    resources: Resources,
    responseTimeSecs: Int?,
    name: String? = null
): String = when {
    // Exactly 21600 stays in range and reaches the hour branch as 6 hours.
    responseTimeSecs == null
            || responseTimeSecs <= 0
            || responseTimeSecs > SIX_HOURS_AS_SEC -> {
        hostsUsuallyRespond(resources)
    }
    else -> usuallyResponds(responseTimeSecs, resources, name)
}

private fun hostsUsuallyRespond(resources: Resources): String {
    return resources.getString(
        R.string.hosts_typically_respond_within_x_hours,
        DEFAULT_RESPONSE_HOURS
    )
}

private fun usuallyResponds(
    responseTimeSecs: Int,
    resources: Resources,
    name: String?
): String {
    // The trailing space separates the name from the following words; with no name the text starts
    // directly and capitalize() uppercases its first letter.
    val nameStr = if (name == null) "" else "$name "
    return when {
        responseTimeSecs in ONE_MIN_AS_SEC until  ONE_HOUR_AS_SEC -> {
            // Integer division truncates: 150 s gives 2 minutes.
            val approxTimeVal = responseTimeSecs / ONE_MIN_AS_SEC
            val unit = resources.getQuantityString(R.plurals.minute_unit, approxTimeVal)
            val msg = resources.getString(
                R.string.x_usually_respond_within_y_z,
                nameStr,
                approxTimeVal,
                unit,
            )
            msg.capitalize()
        }
        responseTimeSecs >= ONE_HOUR_AS_SEC -> {
            // The caller caps input at 21600, so this is 1 to 6; 5399 s gives 1.
            val approxTimeVal = responseTimeSecs / ONE_HOUR_AS_SEC
            val unit = resources.getQuantityString(R.plurals.hour_unit, approxTimeVal)
            val msg = resources.getString(
                R.string.x_usually_respond_within_y_z,
                nameStr,
                approxTimeVal,
                unit,
            )
            msg.capitalize()
        }
        else -> {
            // Reached only for 1 to 59 seconds; the raw count is shown.
            val unit = "seconds"
            val msg = resources.getString(
                R.string.x_usually_respond_within_y_z,
                nameStr,
                responseTimeSecs,
                unit,
            )
            msg.capitalize()
        }
    }
}

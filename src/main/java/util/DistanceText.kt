package util

import android.content.res.Resources
import com.gardarel.js.R
import kotlin.math.roundToInt

/**
 * Under a mile reads "less than a mile away"; otherwise the miles are rounded, e.g. 2.6 gives
 * "3 miles away".
 */
fun formatDistance(resources: Resources, miles: Float): String =
    if (miles < 1) {
        resources.getString(R.string.less_than_a_mile_away)
    } else {
        val rounded = miles.roundToInt()
        resources.getQuantityString(R.plurals.x_miles_away, rounded, rounded.toString())
    }

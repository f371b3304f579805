/*
 * Fixed distance filter choices, each pairing a string resource with a mile limit. getTitle passes
 * maxDistance as the format argument, so one resource covers 5 through 20 miles. AnyDistance uses
 * -1.
 */
package com.gardarel.search.filters.combinedview

import android.content.Context
import androidx.annotation.StringRes
import com.gardarel.search.R
import java.io.Serializable

sealed class DistanceOption private constructor(@StringRes val title: Int, val maxDistance: Int): Serializable {
    fun getTitle(context: Context): String {
        return context.getString(title, maxDistance)
    }

    object AnyDistance: DistanceOption(R.string.any_distance, -1)
    object Within1Mile: DistanceOption(R.string.within_1_mile, 1)
    object Within5Miles: DistanceOption(R.string.within_x_miles, 5)
    object Within10Miles: DistanceOption(R.string.within_x_miles, 10)
    object Within15Miles: DistanceOption(R.string.within_x_miles, 15)
    object Within20Miles: DistanceOption(R.string.within_x_miles, 20)
}

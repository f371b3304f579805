/*
 * Builds the two navigation actions that leave the exposure screen, each pairing a destination
 * action id with a Bundle of its arguments. Because of the private constructor and private data
 * classes, callers can only obtain these actions through the companion factories, which return
 * them typed as NavDirections. One action goes to search results with the place; the other goes to
 * the size step with the place and a listings label.
 */
package com.gardarel.search.questionnaire

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardarel.search.R

class SQVehicleExposureFragmentDirections private constructor() {
    /**
     * As data classes, two actions built with the same place compare equal.
     */
    private data class ActionSqVehicleExposureFragmentToSearchResultsFragment(
        val place: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_sqVehicleExposureFragment_to_searchResultsFragment

        /**
         * Builds a new Bundle on every read, so changes made to one returned Bundle never show up
         * in later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("place", this.place)
                return result
            }
    }

    private data class ActionSqVehicleExposureToSqVehicleSizeFragment(
        val place: String,
        val numberOfListings: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_sqVehicleExposure_to_sqVehicleSizeFragment

        /**
         * These keys must match the argument names the size step reads, and it receives both place
         * and the listings label.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("place", this.place)
                result.putString("numberOfListings", this.numberOfListings)
                return result
            }
    }

    companion object {
        fun actionSqVehicleExposureFragmentToSearchResultsFragment(place: String): NavDirections =
            ActionSqVehicleExposureFragmentToSearchResultsFragment(place)

        fun actionSqVehicleExposureToSqVehicleSizeFragment(place: String, numberOfListings: String):
                NavDirections = ActionSqVehicleExposureToSqVehicleSizeFragment(place,
            numberOfListings)
    }
}

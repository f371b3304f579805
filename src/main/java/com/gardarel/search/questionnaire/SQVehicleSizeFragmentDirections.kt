/*
 * Builds the navigation directions that lead away from the vehicle-size questionnaire screen. One
 * leads to search results and carries a place string; the other opens the vehicle-size picker with
 * no arguments. The constructor is private, so callers get these only through the companion
 * functions.
 */
package com.gardarel.search.questionnaire

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.search.R

class SQVehicleSizeFragmentDirections private constructor() {
    private data class ActionSqVehicleSizeFragmentToSearchResultsFragment(
            val place: String
    ) : NavDirections {
        override val actionId = R.id.action_sqVehicleSizeFragment_to_searchResultsFragment
        /**
         * Each read builds a new Bundle that holds place under the key "place". The destination
         * must read the argument under that same key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("place", this.place)
                return result
            }
    }

    companion object {
        fun actionSqVehicleSizeFragmentToSearchResultsFragment(place: String): NavDirections = ActionSqVehicleSizeFragmentToSearchResultsFragment(place)

        fun actionSqVehicleSizeFragmentToVehicleSizePickerFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_sqVehicleSizeFragment_to_vehicleSizePickerFragment)
    }
}

/*
 * Defines the three navigation actions that leave this screen: vehicle exposure, self-storage size
 * and search results. Each private data class pairs one action id with a Bundle that carries place
 * under the "place" key. Because the constructors are private, callers can only get these through
 * the companion factories, which return the plain NavDirections type.
 */
package com.gardarel.search.questionnaire

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardarel.search.R

class SQTypeGroupingFragmentDirections private constructor() {
  private data class ActionSqTypeGroupingFragmentToSqVehicleExposureFragment(
    val place: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_sqTypeGroupingFragment_to_sqVehicleExposureFragment

    /**
     * A new Bundle is built on each read, so changing one returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("place", this.place)
        return result
      }
  }

  private data class ActionSqTypeGroupingFragmentToSQSelfStorageSizeFragment(
    val place: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_sqTypeGroupingFragment_to_SQSelfStorageSizeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("place", this.place)
        return result
      }
  }

  private data class ActionSqTypeGroupingFragmentToSearchResultsFragment(
    val place: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_sqTypeGroupingFragment_to_searchResultsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("place", this.place)
        return result
      }
  }

  /**
   * Two directions built with equal place strings compare equal, because each is a data class.
   */
  companion object {
    fun actionSqTypeGroupingFragmentToSqVehicleExposureFragment(place: String): NavDirections =
        ActionSqTypeGroupingFragmentToSqVehicleExposureFragment(place)

    fun actionSqTypeGroupingFragmentToSQSelfStorageSizeFragment(place: String): NavDirections =
        ActionSqTypeGroupingFragmentToSQSelfStorageSizeFragment(place)

    fun actionSqTypeGroupingFragmentToSearchResultsFragment(place: String): NavDirections =
        ActionSqTypeGroupingFragmentToSearchResultsFragment(place)
  }
}

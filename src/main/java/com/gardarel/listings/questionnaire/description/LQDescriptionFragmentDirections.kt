/*
 * Navigation actions from the description screen. Each factory wraps one action id from the graph
 * in a NavDirections with no arguments. The private constructor leaves the companion functions as
 * the only way in.
 */
package com.gardarel.listings.questionnaire.description

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

public class LQDescriptionFragmentDirections private constructor() {
  public companion object {
    public fun actionLQDescriptionFragmentToLQSitePrepFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQDescriptionFragment_to_LQSitePrepFragment)

    public fun actionLQDescriptionFragmentToLQDescExampleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQDescriptionFragment_to_LQDescExampleFragment)
  }
}

/*
 * Supplies the navigation directions that leave the section screen. Each factory wraps one
 * navigation action ID in an ActionOnlyNavDirections, which carries no arguments, so callers only
 * choose a destination.
 */
package com.gardarel.listings.questionnaire.section

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

/**
 * The private constructor leaves the companion's factories as the only way to use this class.
 */
class LQSectionFragmentDirections private constructor() {

    companion object {

        fun actionLQSectionFragmentToLQTypeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_LQSectionFragment_to_LQTypeFragment)

        fun actionLQSectionFragmentToLQAccessFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_LQSectionFragment_to_LQAccessFragment)

        fun actionLQSectionFragmentToLQPPhotoFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_LQSectionFragment_to_LQPPhotoFragment)

        fun actionLQSectionFragmentToLQCompleteFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_LQSectionFragment_to_LQCompleteFragment)

        fun actionLQSectionFragmentToLQVouchesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_LQSectionFragment_to_LQVouchesFragment)
    }
}

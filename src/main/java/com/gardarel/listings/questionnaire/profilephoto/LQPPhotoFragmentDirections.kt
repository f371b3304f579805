/*
 * Wraps the action id leading from LQPPhotoFragment to LQPBioFragment in argument-less
 * NavDirections; the private constructor leaves the companion factory as the only entry point.
 */
package com.gardarel.listings.questionnaire.profilephoto

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class LQPPhotoFragmentDirections private constructor() {
  companion object {
    fun actionLQPPhotoFragmentToLQPBioFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQPPhotoFragment_to_LQPBioFragment)
  }
}

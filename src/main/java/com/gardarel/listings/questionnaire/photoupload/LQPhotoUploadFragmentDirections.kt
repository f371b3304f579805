/*
 * Navigation directions out of the photo upload screen, offering one action to the section screen
 * with no arguments.
 */
package com.gardarel.listings.questionnaire.photoupload

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

public class LQPhotoUploadFragmentDirections private constructor() {
  public companion object {
    /**
     * Carries only the action id, with no arguments attached.
     */
    public fun actionLQPhotoUploadFragmentToLQSectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQPhotoUploadFragment_to_LQSectionFragment)
  }
}

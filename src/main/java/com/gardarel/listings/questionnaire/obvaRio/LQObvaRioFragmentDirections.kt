/*
 * Builds NavDirections for the three actions leaving the questionnaire screen, to photo upload,
 * section and reminder. The private constructor leaves the companion factories as the only way in.
 * Only the photo-upload action carries an argument; the other two use ActionOnlyNavDirections with
 * no arguments.
 */
package com.gardarel.listings.questionnaire.obvaRio

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class LQObvaRioFragmentDirections private constructor() {
  /**
   * Kept private so callers only receive it as NavDirections from the factory below.
   */
  private data class ActionLQObvaRioFragmentToLQPhotoUploadFragment(
    val promptPhotoPickerOnStart: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_LQObvaRioFragment_to_LQPhotoUploadFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the destination reads, and the value is written
        // even when it is the default false.
        result.putBoolean("promptPhotoPickerOnStart", this.promptPhotoPickerOnStart)
        return result
      }
  }

  companion object {
    fun actionLQObvaRioFragmentToLQPhotoUploadFragment(promptPhotoPickerOnStart: Boolean =
        false): NavDirections =
        ActionLQObvaRioFragmentToLQPhotoUploadFragment(promptPhotoPickerOnStart)

    fun actionLQObvaRioFragmentToLQSectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQObvaRioFragment_to_LQSectionFragment)

    fun actionLQObvaRioFragmentToLQReminderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQObvaRioFragment_to_LQReminderFragment)
  }
}

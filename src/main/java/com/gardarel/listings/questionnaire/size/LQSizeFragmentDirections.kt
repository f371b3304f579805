/*
 * Builds navigation directions out of the size screen. The companion factories return
 * NavDirections for three destinations. Two of them carry no arguments, while the photo upload
 * action is a private data class that packs its single flag into a Bundle sent with the action's
 * id.
 */
package com.gardarel.listings.questionnaire.size

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.listings.R

class LQSizeFragmentDirections private constructor() {
  private data class ActionLQSizeFragmentToLQPhotoUploadFragment(
    val promptPhotoPickerOnStart: Boolean = false
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_LQSizeFragment_to_LQPhotoUploadFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the destination reads, and the flag defaults to
        // false.
        result.putBoolean("promptPhotoPickerOnStart", this.promptPhotoPickerOnStart)
        return result
      }
  }

  companion object {
    fun actionLQSizeFragmentToLQReminderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQSizeFragment_to_LQReminderFragment)

    fun actionLQSizeFragmentToLQPhotoUploadFragment(promptPhotoPickerOnStart: Boolean = false):
        NavDirections = ActionLQSizeFragmentToLQPhotoUploadFragment(promptPhotoPickerOnStart)

    fun actionLQSizeFragmentToLQObvaRioFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LQSizeFragment_to_LQObvaRioFragment)
  }
}

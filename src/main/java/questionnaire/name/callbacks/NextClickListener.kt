/*
 * Handles the next button: records "next" as the dispatcher's source, then, for a non-blank name,
 * either raises nextEnabledEvent on a final screen or navigates onward.
 */
package questionnaire.name.callbacks

import android.view.View
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.listings.questionnaire.name.LQNameFragment

class NextClickListener(private val fragment: LQNameFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    // The source is set even when the click ends early.
    fragment.nameViewModel.dispatcher.setSourceComponent("next")
    val state = fragment.nameViewModel.navigation.value
    val currentName = state?.listingName

    // Nothing to do while the name is blank
    if (currentName == null || currentName.isBlank()) {
      return
    }

    if (fragment.nameViewModel.launchMode.isFinalScreen()) {
      fragment.nameViewModel.nextEnabledEvent.value = true
    } else {
      fragment.nameViewModel.navigate()
    }
  }
}

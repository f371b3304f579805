package questionnaire.name.callbacks

import android.view.View
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.listings.questionnaire.name.LQNameFragment
import com.gardarel.listings.questionnaire.navigate
import strings.StringUtils

class NextClickListener(private val fragment: LQNameFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    fragment.nameViewModel.dispatcher.dispatch("next")
    val state = fragment.nameViewModel.navigation.value
    val currentName = state?.listingName

    // Nothing to do while the name is blank
    if (currentName == null || StringUtils.isBlank(currentName)) {
      return
    }

    // The final screen raises the next-enabled event instead of navigating.
    if (isFinalScreen(fragment.nameViewModel.launchMode)) {
      fragment.nameViewModel.nextEnabledEvent.value = true
    } else {
      fragment.nameViewModel.navigate()
    }
  }
}

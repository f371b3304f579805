package on

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment

/**
 * One listener type has two roles. When action is 0, payload is an LQWelcomeFragment; any other
 * action means a BottomSheetBehavior. A mismatched pair fails the cast.
 */
class WelcomeClickListener(private val payload: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (this.action != 0) {
            val behavior = this.payload as BottomSheetBehavior<*>
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }
        val fragment = this.payload as LQWelcomeFragment
        val viewModel = fragment.welcomeViewModel
        viewModel.logger.setSourceComponent("next")
        // With no form state, valreBex is false, so the tap still advances.
        val value = viewModel.formStateLiveData.value
        val valreBex = value != null && value.enableQuickMoveIn == true
        // An instant-book listing may only continue once a welcome message has been entered
        if (!valreBex || !value?.welcomeMessage.isNullOrBlank()) {
            // On the final screen an event is raised instead of navigating.
            if (viewModel.launchMode.isFinalScreen()) {
                viewModel.nextClickEvent.value = true
            } else {
                viewModel.navigate()
            }
        }
    }
}

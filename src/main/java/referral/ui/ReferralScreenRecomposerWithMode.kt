/*
 * A composable lambda that draws the activity's ContentWithMode using the
 * TermsAndReferralViewModel owner and Navigator. Both are captured once, when the object is
 * constructed.
 */
package referral.ui

import androidx.compose.runtime.Composable
import app.help2.TermsAndReferralViewModel
import app.navigation4.Navigator
import com.gardarel.referralv3.ReferralV3Activity

class ReferralScreenRecomposerWithMode(
  private val activity: ReferralV3Activity,
  private val viewModel: TermsAndReferralViewModel.ViewModelOwner,
  private val store: Navigator
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    activity.ContentWithMode(viewModel, store)
  }
}

/*
 * A composable lambda that calls the activity's ContentStore with the ReferralViewModel component
 * and Navigator given at construction, on every composition.
 */
package referral.ui

import androidx.compose.runtime.Composable
import app.navigation4.Navigator
import app.referral.ReferralViewModel
import com.gardarel.referralv3.ReferralV3Activity

class ReferralScreenRecomposerC(
  private val activity: ReferralV3Activity,
  private val viewModel: ReferralViewModel.ReferralComponent,
  private val store: Navigator
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    activity.ContentStore(viewModel, store)
  }
}

/*
 * A composable lambda that renders the activity's ContentViewModel with the ReferralV3Contract
 * holder and the NavHostController. Both are fixed when the object is built, so recompositions
 * reuse them.
 */
package referral.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.referral2.ReferralV3Contract
import com.gardarel.referralv3.ReferralV3Activity

class ReferralScreenRecomposerB(
  private val activity: ReferralV3Activity,
  private val viewModel: ReferralV3Contract.ViewModelHolder,
  private val session: NavHostController
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    activity.ContentViewModel(viewModel, session)
  }
}

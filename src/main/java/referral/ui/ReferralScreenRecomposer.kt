/*
 * A composable lambda that renders the activity's Content with the ReferralScreenState holder and
 * Navigator captured at construction. Each recomposition reuses those same two objects.
 */
package referral.ui

import androidx.compose.runtime.Composable
import app.navigation4.Navigator
import app.referral.ui.ReferralScreenState
import com.gardarel.referralv3.ReferralV3Activity

class ReferralScreenRecomposer(
  private val activity: ReferralV3Activity,
  private val content: ReferralScreenState.ViewModelHolder,
  private val store: Navigator
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    activity.Content(content, store)
  }
}

/*
 * A composable lambda that draws ScreenScaffold for the given content state. It wires the
 * scaffold's back callback to the activity's onBackPressed, so leaving the screen behaves like
 * system back.
 */
package referral.ui

import androidx.compose.runtime.Composable
import app.referral.ui.ReferralScreenState
import app.referral.ui.ScreenScaffold
import com.gardarel.referralv3.ReferralV3Activity

class ReferralContentScreen(
    private val content: ReferralScreenState.Content,
    private val activity: ReferralV3Activity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScreenScaffold(content) { activity.onBackPressed() }
    }
}

/*
 * Wraps ReferralV3Activity.ReferralScreen as a two-argument callback. The incoming Int is ignored
 * and the captured changed value is used instead.
 */
package referral.ui

import app.navigation4.Navigator
import app.referral3.HowItWorksViewModel
import c2.j2_2
import c2.l_2
import com.gardarel.referralv3.ReferralV3Activity

class ReferralContentLambda(
    private val activity: ReferralV3Activity,
    private val viewModel: HowItWorksViewModel.ViewModelFactory,
    private val coordinator: Navigator,
    private val changed: Int,
) : (l_2, Int) -> Unit {
    // Re-runs the referral screen content with the captured arguments
    override fun invoke(composer: l_2, ignored: Int) {
        // Bit 0 is set before j2_2.a, so for example 4 becomes 5.
        ReferralV3Activity.ReferralScreen(activity, viewModel, coordinator, composer, j2_2.a(changed or 1))
    }
}

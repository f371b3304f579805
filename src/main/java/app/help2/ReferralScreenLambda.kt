/*
 * Wraps the stored faqListItem and screen state as a composable that renders
 * ReferralFaqScreens.ThreeDotFaqAnswer for them.
 */
package app.help2

import androidx.compose.runtime.Composable

class ReferralScreenLambda(
    private val faqListItem: Long,
    private val screenState: TermsAndReferralViewModel.ScreenState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ReferralFaqScreens.ThreeDotFaqAnswer(faqListItem, screenState)
    }
}

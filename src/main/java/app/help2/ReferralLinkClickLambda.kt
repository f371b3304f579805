/*
 * Maps a click at a character offset in linked text to ScreenState actions. It checks two tags,
 * termsOfService and referralProgOverview, and runs the matching action when b returns any entry
 * for that offset and tag.
 */
package app.help2

import androidx.compose.ui.text.AnnotatedString

class ReferralLinkClickLambda(
    private val linkedText: AnnotatedString,
    private val screenState: TermsAndReferralViewModel.ScreenState,
) : (Int) -> Unit {
    override fun invoke(clickOffset: Int) {
        linkedText.b(start = clickOffset, end = clickOffset, tag = "termsOfService").firstOrNull()?.let {
            screenState.neighborTermsOfServiceAction()
        }
        // This check runs after the first one whether or not the first matched, so an offset
        // carrying both tags fires both actions.
        linkedText.b(start = clickOffset, end = clickOffset, tag = "referralProgOverview").firstOrNull()?.let {
            screenState.referralOverviewAndRulesAction()
        }
    }
}

/*
 * Runs ScreenState's terms-of-service action when a click offset in linked text has an entry from
 * b under the termsOfService tag.
 */
package app.help2

import androidx.compose.ui.text.AnnotatedString

class TermsOfServiceClickLambda(
    private val linkedText: AnnotatedString,
    private val screenState: TermsAndReferralViewModel.ScreenState,
) : (Int) -> Unit {
    override fun invoke(clickOffset: Int) {
        linkedText.b(start = clickOffset, end = clickOffset, tag = "termsOfService").firstOrNull()?.let {
            screenState.neighborTermsOfServiceAction()
        }
    }
}

/*
 * Composable entry point that renders the referral screen for the given screen model.
 */
package app.referral2

import androidx.compose.runtime.Composable

@Composable
fun ContentRenderer(owner: ReferralV3Contract.ScreenModel) {
    ReferralScreenContent(owner = owner)
}

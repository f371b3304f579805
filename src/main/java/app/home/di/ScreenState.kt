/*
 * Immutable snapshot of the referral screen: variant flag, share action and skip button.
 */
package app.home.di

import app.ui.theme.ActionButtonData

data class ScreenState(
    val showReferralProgramV3Variant: Boolean,
    val onStartSharingClicked: () -> Unit,
    val skipButtonData: ActionButtonData
)

/*
 * Lists the actions the profile tab reports to its host; the header model calls
 * onPublicInformationClicked, onPrivateInformationClicked and onAvatarViewClicked.
 */
package com.gardarel.profile.tab

interface ProfileTabInterface {
    fun onSignInCreateAccountClicked()
    fun onLogoutClicked()
    fun onPublicInformationClicked()
    fun onPrivateInformationClicked()
    fun onAvatarViewClicked()
    /**
     * showAlert defaults to false at call sites; implementations inherit this default and cannot
     * declare their own.
     */
    fun onRoleSwitchClicked(showAlert: Boolean = false)
    fun onAccountVerificationClicked()
    fun onResendEmailClicked()
    fun onReferralPromptClicked()
    fun onGetHelpClicked()
    fun onNotificationsClicked()
    fun onTrustAndSafetyClicked()
    fun openPayouts()
    fun openPayments()
    fun onDebugOptionsClicked()
    fun onThemeClicked()
    fun onFindStorage()
    fun createListing()
}

/*
 * Callbacks that the referral screen's rows invoke on user actions, such as typing emails, sending
 * invites, copying or sharing.
 */
package com.gardarel.referral

interface ReferralScreenInterface {
    fun onEnterEmailsTextChanged(text: CharSequence)
    fun onSendInvites(enterEmailsText: String)
    fun onHowItWorksClick()
    fun removeEmail(newEmailPill: EmailPill)
    fun createAccount()
    fun learnWhoWeAre()
    fun copyReferralLink()
    fun shareReferralLink()
    fun viewAllInvites()
}

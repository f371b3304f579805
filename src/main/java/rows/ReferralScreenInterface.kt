package rows

import referral.rows.EmailPill

/**
 * Clicks and input from the referral screen's rows, handled by the screen.
 */
interface ReferralScreenInterface {
    fun sendInvite(viewType: String?)
    fun shareViaSms()
    fun onEmailInputChanged(emailTyped: CharSequence?)
    fun openContacts()
    fun copyReferralLink()
    fun openFaq()
    fun openHowItWorks()
    fun removeEmail(emailPill: EmailPill)
    fun openTrackInvites()
    fun openEmailPreview()
    fun openInviteOptions()
}

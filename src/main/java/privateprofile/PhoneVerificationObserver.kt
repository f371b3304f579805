/*
 * Shows the phone verification state on the edit-profile screen. The status color and both
 * buttons' visibility are set for every state. The icon and texts are set only for PhoneMissing,
 * PersonaUnverified and PersonaVerified. Any other state, including null, keeps the previous icon
 * and texts.
 */
package privateprofile

import androidx.lifecycle.Observer
import animation.setButtonVisible
import animation.tintImageView
import com.gardarel.js.R
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileViewModel

class PhoneVerificationObserver(
    private val activity: EditPrivateProfileActivity
) : Observer<EditPrivateProfileViewModel.PersonaState?> {
    override fun onChanged(state: EditPrivateProfileViewModel.PersonaState?) {
        val verified = EditPrivateProfileViewModel.PersonaState.PersonaVerified
        // Null and every state other than PersonaVerified count as unverified and get the
        // unverified color.
        val isVerified = state == verified
        val color = activity.resolveStatusColor(isVerified)
        activity.binding.phoneVerificationStatus.setTextColor(color)
        activity.binding.phoneVerifiedIcon.tintImageView(color)
        val button = activity.binding.phoneButton
        // phoneButton receives isVerified and accountButton receives the PhoneMissing check, so
        // PersonaUnverified passes false to both.
        setButtonVisible(button, isVerified)
        val changePhoneButton = activity.binding.accountButton
        setButtonVisible(changePhoneButton, state == EditPrivateProfileViewModel.PersonaState.PhoneMissing)
        // The first two branches share the warning icon and status text; they differ only in
        // phoneButton's label.
        if (state == EditPrivateProfileViewModel.PersonaState.PhoneMissing) {
            activity.binding.phoneVerifiedIcon.setImageResource(R.drawable.ic_neighbor_warning)
            activity.binding.phoneVerificationStatus.text = activity.getString(R.string.verificationRequired)
            activity.binding.phoneButton.text = activity.getString(R.string.add_phone)
        } else if (state == EditPrivateProfileViewModel.PersonaState.PersonaUnverified) {
            activity.binding.phoneVerifiedIcon.setImageResource(R.drawable.ic_neighbor_warning)
            activity.binding.phoneVerificationStatus.text = activity.getString(R.string.verificationRequired)
            activity.binding.phoneButton.text = activity.getString(R.string.verify_phone)
        } else if (isVerified) {
            activity.binding.phoneVerifiedIcon.setImageResource(R.drawable.ic_check_circle)
            activity.binding.phoneVerificationStatus.text = activity.getString(R.string.verified)
        }
    }
}

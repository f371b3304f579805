/*
 * Updates the email row of the edit-profile screen when a verified flag arrives. It first stops
 * the swipe-refresh spinner, then colors the status text and icon. Last, it picks the icon and
 * label for verified or not.
 */
package privateprofile

import animation.tintImageView
import com.gardarel.js.R
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity

class EmailVerifiedHandler(
    private val activity: EditPrivateProfileActivity
) : (Boolean?) -> Unit {
    override fun invoke(isEmailVerified: Boolean?) {
        // This runs before the !! below, so the spinner stops even if a null flag makes that line
        // throw.
        activity.binding.swipeRefresh.isRefreshing = false
        // A null flag throws NullPointerException here, so callers must deliver true or false.
        val color = activity.resolveStatusColor(isEmailVerified!!)
        activity.binding.emailVerificationStatus.setTextColor(color)
        activity.binding.emailVerifiedIcon.tintImageView(color)
        if (isEmailVerified == true) {
            activity.binding.emailVerifiedIcon.setImageResource(R.drawable.ic_check_circle)
            activity.binding.emailVerificationStatus.text = activity.getString(R.string.verified)
        } else {
            activity.binding.emailVerifiedIcon.setImageResource(R.drawable.ic_neighbor_warning)
            activity.binding.emailVerificationStatus.text = activity.getString(R.string.verificationRequired)
        }
    }
}

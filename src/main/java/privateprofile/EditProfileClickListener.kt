package privateprofile

import android.view.View
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity

class EditProfileClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Type 0 requires target to be the activity, and a mismatch throws ClassCastException.
        when (type) {
            0 -> {
                val activity = target as EditPrivateProfileActivity
                activity.appCoordinator.openSignUp(activity)
            }
        }
    }
}

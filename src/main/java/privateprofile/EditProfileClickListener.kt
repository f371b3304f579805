package privateprofile

import android.view.View
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity
import com.stripe.android.view.w_2

class EditProfileClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Type 0 requires target to be the activity; any other type requires a w_2, and a mismatch
        // throws ClassCastException.
        when (type) {
            0 -> {
                val activity = target as EditPrivateProfileActivity
                activity.appCoordinator.openSignUp(activity)
            }
            else -> {
                val state = target as w_2
                val capture = state.g
                // Nothing happens when g is null.
                capture?.d(state.i)
            }
        }
    }
}

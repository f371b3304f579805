/*
 * A pull-to-refresh reloads the user through the view model; this listener never clears the
 * spinner itself.
 */
package privateprofile

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity

class SwipeRefreshListener(
    private val activity: EditPrivateProfileActivity
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel.refreshUser()
    }
}

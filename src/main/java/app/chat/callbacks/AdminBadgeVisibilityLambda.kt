/*
 * Shows or hides the fragment's admin badge from a Boolean: true makes it visible, false sets GONE
 * so it takes no layout space.
 */
package app.chat.callbacks

import android.view.View
import com.gardarel.chat.dialog.ChatDialogFragment

class AdminBadgeVisibilityLambda(private val fragment: ChatDialogFragment) : Function1<Boolean?, Unit> {

    override fun invoke(visible: Boolean?) {
        val shouldShow = visible
        val badge = this.fragment.binding.adminBadge
        // A null argument throws here, so callers must pass true or false.
        if (shouldShow!!) {
            badge.visibility = View.VISIBLE
        } else {
            badge.visibility = View.GONE
        }
    }
}

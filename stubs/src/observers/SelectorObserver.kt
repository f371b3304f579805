// Stand-in for the chat SDK's screen observer of loading and connection state (the SDK core is not in the tree).
package observers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardarel.js.R
import databinding.ChatHistoryBinding

/** 4 (a fragment): loading, shown by the pull-to-refresh spinner; 5 (a binding): offline, shown by the banner. */
class SelectorObserver(private val which: Int, private val target: Any) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (which) {
            4 -> (target as Fragment).view?.findViewById<SwipeRefreshLayout>(R.id.conversationListSwipeRefresh)
                ?.isRefreshing = value == true
            5 -> (target as ChatHistoryBinding).root.findViewById<View>(R.id.offline_banner)
                ?.visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }
}

// Stand-ins for the chat SDK's view bindings of its history screen (the SDK core is not in the tree nor served);
// the remnant's KusChatHistoryFragment looks the views up and builds them.
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dranebex.ui.ui.customviews.KusAvatarView
import com.dranebex.ui.ui.customviews.KusCollapsibleToolbar
import com.gardarel.js.R
import com.google.android.material.appbar.AppBarLayout

class ChatHistoryBinding(
    val root: CoordinatorLayout,
    val appbarLayout: AppBarLayout,
    val btnNewConversation: Button,
    val listSwipeRefreshLayout: SwipeRefreshLayout,
    val emptyChatView: EmptyChatViewBinding,
    val dranebexWatermark: AppCompatImageView,
    val min: ImageView?,
    val motionToolbar: ChatHistoryToolbarBinding?,
    val noNetworkView: NoNetworkViewBinding,
    val recyclerView: RecyclerView,
    val title: TextView?,
)

class ChatHistoryToolbarBinding(
    val root: KusCollapsibleToolbar,
    val greeting: TextView,
    val min: ImageView,
    val motionToolbar: KusCollapsibleToolbar,
    val teamAvatar: KusAvatarView,
    val title: TextView,
    val waiting: TextView,
)

/** The last argument tells which of the SDK's empty views this is; the stand-in has one. */
class EmptyChatViewBinding(val root: LinearLayout, val btnCreateConversation: Button, val offlineImage: ImageView, kind: Int)

class NoNetworkViewBinding(val root: View, val button: Button) {
    companion object {
        fun bind(root: View) = NoNetworkViewBinding(root, root.requireViewById<Button>(R.id.button))
    }
}

class OfflineBannerBinding(val root: View) {
    companion object {
        fun bind(root: View) = OfflineBannerBinding(root)
    }
}

// Stand-in for the chat SDK's history header (the SDK core is not in the tree nor served): the team's greeting.
package items

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import adapters.ItemViewBinder
import core.KusChatSettings

class ChatHistoryHeaderItemView : ItemViewBinder(KusChatSettings::class.java) {
    override fun createView(parent: ViewGroup) = TextView(parent.context).apply { setPadding(48, 48, 48, 32) }

    override fun bind(view: View, item: Any) {
        (view as TextView).text = (item as KusChatSettings).greeting
    }
}

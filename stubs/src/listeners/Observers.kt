// Stand-ins for the chat SDK's screen observers (the SDK core is not in the tree nor served).
package listeners

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.gardarel.js.R
import common.KusTeam
import conversations.chatViewModel
import core.KusChatSettings
import databinding.ChatHistoryBinding

/** 2: a new customer, whose conversations are loaded; 6: the chat settings, whose greeting the toolbar shows. */
class FragmentObserver(private val which: Int, private val fragment: Fragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (which) {
            2 -> if (value != null) fragment.chatViewModel.loadData(true)
            6 -> fragment.view?.findViewById<TextView>(R.id.greeting)?.text = (value as KusChatSettings).greeting
        }
    }
}

/** 5 (a fragment): the team, whose name is the title; 6 (a binding): the end of the list, marked by the watermark. */
class TargetObserver(private val which: Int, private val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (which) {
            5 -> (target as Fragment).view?.findViewById<TextView>(R.id.title)?.text = (value as KusTeam).displayName
            6 -> (target as ChatHistoryBinding).dranebexWatermark.visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }
}

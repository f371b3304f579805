// Stand-in for the chat SDK's screen observer that reloads after a web page it opened (the SDK core is not in the tree).
package callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import conversations.chatViewModel

class StateObserver(private val which: Int, private val fragment: Fragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.chatViewModel.loadData(true)
    }
}

// Stand-in for the chat SDK's view lookup (the SDK core is not in the tree nor served).
package bindings

import android.view.View

object ViewFinder {
    fun <T : View> findChildViewById(root: View, id: Int): T? = root.findViewById(id)
}

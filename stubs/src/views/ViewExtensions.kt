// Stand-in for the chat SDK's root view setup (the SDK core is not in the tree nor served): the screen keeps clear
// of the system bars.
package views

import android.view.View

object ViewExtensions {
    fun setupRootView(root: View) {
        root.fitsSystemWindows = true
    }
}

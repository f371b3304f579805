// Stand-in for the chat SDK's navigation helper (the SDK core is not in the tree nor served).
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object NavigationExtensions {
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}

/*
 * Forwards each NavDirections to the fragment's nav controller, which must exist when invoked.
 */
package app.chat.callbacks

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.gardarel.chat.dialog.ChatDialogFragment

class NavigateWithDirections(private val fragment: ChatDialogFragment) : (NavDirections) -> Unit {
	override fun invoke(directions: NavDirections) {
		fragment.findNavController().navigate(directions)
	}
}

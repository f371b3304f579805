/*
 * Opens the listing calendar from the fragment's activity, passing the request code on; a detached
 * fragment throws.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogFragment

class RequestCodeHandler(private val fragment: ChatDialogFragment) : (Int) -> Unit {
	override fun invoke(requestCode: Int) {
		fragment.appCoordinator.openCalendarForListing(fragment.requireActivity(), requestCode)
	}
}

/*
 * Callback that opens a URL through the fragment's app coordinator, using the fragment's context.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogFragment

class UrlOpener : ((String) -> Unit) {
    constructor(fragment: ChatDialogFragment) {
        this.fragment = fragment
    }

    override fun invoke(url: String) {
        // requireContext throws if the fragment is not attached.
        fragment.appCoordinator.openWebPage(
            fragment.requireContext(),
            url, false,
            true
        )
    }

    val fragment: ChatDialogFragment
}

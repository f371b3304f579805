package app.chat.callbacks

import animation.PhotoPreviewDialog
import com.gardarel.chat.dialog.ChatDialogFragment

/**
 * Shows the given URL in a photo preview dialog; requireContext throws if the fragment is
 * detached.
 */
class OpenUrlAction(val fragment: ChatDialogFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        PhotoPreviewDialog.showPhotoPreview(fragment.requireContext(), url)
    }
}

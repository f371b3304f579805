/*
 * Takes a can-send flag and hides the fragment's footer group when it is false, while the group
 * keeps its layout space.
 */
package app.chat.callbacks

import androidx.core.view.isInvisible
import com.gardarel.chat.dialog.ChatDialogFragment

class FooterVisibilityCallback(
    private val fragment: ChatDialogFragment
) : (Boolean) -> Unit {
    override fun invoke(canSendMessage: Boolean) {
        fragment.binding.footerGroup.isInvisible = !canSendMessage
    }
}

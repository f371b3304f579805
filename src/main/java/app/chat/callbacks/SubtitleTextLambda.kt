/*
 * Sets the fragment's toolbar title from the given string, showing empty text for null.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogFragment

class SubtitleTextLambda(private val fragment: ChatDialogFragment) : Function1<String?, Unit> {

    override fun invoke(str: String?) {
        this.fragment.binding.toolbarTitle.setText(str ?: "")
    }
}

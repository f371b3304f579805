package app.chat.callbacks

import android.view.View
import com.gardarel.chat.dialog.ChatDialogFragment

/** Back arrow behavior in the chat dialog. */
class BackPressClickListener(private val fragment: ChatDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Uses the activity's back handling; throws if the fragment is detached.
        fragment.requireActivity().onBackPressed()
    }
}

package app.chat.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardarel.js.R
import java.util.Arrays

/**
 * Data class equality on an IntArray compares references, not contents. A null array is still put
 * under "selectedListingIds".
 */
data class ChatToPrivaDorAction(val selectedListingIds: IntArray?) : NavDirections {
    override val actionId: Int = R.id.action_chatDialogFragment_to_privaDorFragment

    /**
     * Converts the object into a Bundle containing the selected listing IDs.
     *
     * @return A Bundle containing the selected listing IDs.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putIntArray("selectedListingIds", selectedListingIds)
            return bundle
        }

    /**
     * Arrays.toString prints the contents, or "null" when the array is null.
     */
    override fun toString(): String =
        "ActionChatDialogFragmentToPrivaDorFragment(selectedListingIds=" + Arrays.toString(selectedListingIds) + ")"
}

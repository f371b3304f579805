/*
 * Supplies the navigation actions the chat dialog screen can take. A companion factory returns
 * either a bare action id or a private data class whose arguments getter packs its one value into
 * a new Bundle, under a key the destination must read by the same name.
 */
package com.gardarel.chat.dialog

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.chat.R

class ChatDialogFragmentDirections private constructor() {
    companion object {
        /**
         * Takes no arguments, so only the action id is carried.
         */
        fun actionChatDialogFragmentToReservationsListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_chatDialogFragment_to_reservationsListFragment)

        fun actionChatDialogFragmentToLordeLinFragment(conversationId: Int): NavDirections = ActionChatDialogFragmentToLordeLinFragment(conversationId)

        fun actionChatDialogFragmentToPrivaDorFragment(selectedListingIds: IntArray):
                NavDirections = ActionChatDialogFragmentToPrivaDorFragment(selectedListingIds)
    }

    private data class ActionChatDialogFragmentToLordeLinFragment(
        val conversationId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatDialogFragment_to_lordeLinFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The key must match the argument name the destination reads, or the value is not
            // found.
            result.putInt("conversationId", this.conversationId)
            return result
        }
    }

    private data class ActionChatDialogFragmentToPrivaDorFragment(
        val selectedListingIds: IntArray
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatDialogFragment_to_privaDorFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putIntArray("selectedListingIds", this.selectedListingIds)
            return result
        }
    }
}

/*
 * Reads each chat argument once, at construction, and substitutes defaults for missing ids and
 * flags.
 */
package com.gardarel.chat.dialog

import androidx.lifecycle.SavedStateHandle
import com.gardarel.models.Listing

/**
 * The chat screen's arguments, read from the keys ChatMessagesActivity.IntentBuilder writes.
 */
internal class ChatDialogArgs(savedStateHandle: SavedStateHandle) {
    /**
     * A missing conversation id becomes 0.
     */
    val conversationId: Int = savedStateHandle["conversation_id"] ?: 0
    val correspondentUserId: Int = savedStateHandle["correspondent_user_id"] ?: 0
    val prepopulatedMessage: String? = savedStateHandle["prepopulated_message"]
    /**
     * Null when no listings were passed.
     */
    val listingsToPreview: List<Listing>? = savedStateHandle["listings_to_preview"]
    /**
     * Absent means false, so nothing is sent automatically.
     */
    val automaticallySendPrepopulatedMessage: Boolean = savedStateHandle["automatically_send_prepopulated"] ?: false
}

/*
 * Models the two kinds of content the conversation list can show: a batch of dialogs, or one of
 * three fixed zero-state variants carrying title, image and button-text resource ids.
 */
package com.gardarel.chat.tab

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gardarel.chat.R
import com.gardarel.chat.dialog.ChatDialog
import com.gardarel.utils.R as UtilsR

sealed class ChatConversationListItem {
  data class ConversationsList(
    val conversationList: List<ChatDialog>
  ) : ChatConversationListItem()

  /**
   * All variants share one title; OpenSearch and ViewListings differ only in button text, while
   * SignIn also uses its own image.
   */
  sealed class ZeroStateAction(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    @StringRes val buttonText: Int
  ) : ChatConversationListItem() {
    object OpenSearch : ZeroStateAction(
      R.string.inbox_zero_state_host_text,
      UtilsR.drawable.messages_empty_state,
      R.string.find_space_button_text
    )

    object ViewListings : ZeroStateAction(
      R.string.inbox_zero_state_host_text,
      UtilsR.drawable.messages_empty_state,
      R.string.view_listings_button_text
    )

    object SignIn : ZeroStateAction(
      R.string.inbox_zero_state_host_text,
      R.drawable.mailbox_renter,
      R.string.sign_in_create_account
    )
  }
}

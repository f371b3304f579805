/*
 * Turns a list of conversation-list items into Epoxy models in input order. A conversations item
 * yields one row per dialog, each optionally followed by an inset divider. A zero-state item
 * yields a single empty-state view. Row taps and the empty-state button are forwarded to the
 * ClickDelegate.
 */
package com.gardarel.chat.tab

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.chat.R
import com.gardarel.utils.exhaustive
import com.gardarel.utils.ui.epoxy.DividerInsetConfiguration
import com.gardarel.utils.ui.epoxy.EmptyStateEpoxyModel
import com.gardarel.utils.ui.epoxy.HorizontalDividerEpoxyModel

class ChatConversationEpoxyController(
  private val delegate: ClickDelegate,
  val context: Context
) : TypedEpoxyController<List<ChatConversationListItem>>() {

  override fun buildModels(data: List<ChatConversationListItem>) {
    data.forEach {
      buildModel(it)
    }
  }

  private fun buildModel(data: ChatConversationListItem) {
    when (data) {
      is ChatConversationListItem.ConversationsList -> {
        data.conversationList.forEach { dialog ->
          val cornerConfig = dialog.cornerConfiguration

          // Keyed by conversation id so Epoxy can match the same row across rebuilds.
          InboxTabItemEpoxyModel(
            dialog,
            dialog.reservationStatusSummary,
            dialog.statusColor,
            dialog.statusDrawable,
            cornerConfig
          ) { delegate.dialogClickListener(it) }
            .id(dialog.conversation.id)
            .addTo(this)

          // Added only when the dialog's corner configuration asks for a divider; its id reuses
          // the dialog's hash code.
          HorizontalDividerEpoxyModel(
            insetConfiguration = DividerInsetConfiguration(
              insetMargin = R.dimen.grid_4,
              insetColor = R.color.white
            )
          )
            .id("divider${dialog.hashCode()}")
            .addIf(cornerConfig.showDivider, this)
        }
      }

      is ChatConversationListItem.ZeroStateAction -> {
        EmptyStateEpoxyModel(
          titleRes = data.title,
          imageResId = data.icon,
          buttonText = data.buttonText
        ) {
          delegate.zeroStateClick()
        }
          .id("zeroState")
          .addTo(this)
      }
    }.exhaustive
  }
}

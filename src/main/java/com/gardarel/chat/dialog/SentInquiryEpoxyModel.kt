/*
 * Shows a sent inquiry as Compose content inside an Epoxy row. The holder binds a layout that
 * holds a single ComposeView, and bind renders InquirySentContent for the item inside
 * ContentContainer. Equality and hash combine the base model with the item, so Epoxy rebinds only
 * when the item changes.
 */
package com.gardarel.chat.dialog

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import cl.ComposeViewBinding
import ui.epoxy.BaseEpoxyHolder
import app.ui.theme.ContentContainer

class SentInquiryEpoxyModel(val item: ChatListItem.MessageItem.SentInquiryMessage) :
  EpoxyModelWithHolder<SentInquiryEpoxyModel.SentInquiryHolder>() {

  override fun getDefaultLayout(): Int = R.layout.sent_inquiry_card

  override fun createNewHolder(parent: ViewParent): SentInquiryHolder {
    return SentInquiryHolder()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as SentInquiryEpoxyModel

    if (item != other.item) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + item.hashCode()
    return result
  }

  /**
   * Declared inner, so each holder keeps a reference to the model instance that created it.
   */
  inner class SentInquiryHolder : BaseEpoxyHolder() {
    val binding by lazy { ComposeViewBinding.bind(view) }
  }

  /**
   * Content is set on every bind and replaces whatever composition the recycled view showed
   * before.
   */
  override fun bind(holder: SentInquiryHolder) {
    holder.binding.composeView.setContent {
      ContentContainer {
        InquirySentContent(item)
      }
    }
  }
}

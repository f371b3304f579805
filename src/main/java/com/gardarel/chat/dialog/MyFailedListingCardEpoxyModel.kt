/*
 * Binds a chat card for a listing message whose send failed. The model wraps one failed-listing
 * item, and Epoxy asks it for the layout and for a new holder. bind then copies the item's photo,
 * storage type, price, address and retry state onto the holder's view binding. Equality and hash
 * are both built from the base model plus the item, so Epoxy's diffing treats two models with
 * equal items as unchanged and skips rebinding.
 */
package com.gardarel.chat.dialog

import android.text.style.TextAppearanceSpan
import android.view.ViewParent
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import cl.MyFailedListingCardBinding
import ui.epoxy.BaseEpoxyHolder
import text.StyledTextBuilder

class MyFailedListingCardEpoxyModel(val item: ChatListItem.MessageItem.MyFailedListingCardMessage) :
  EpoxyModelWithHolder<MyFailedListingCardEpoxyModel.MyFailedListingCardHolder>() {

  override fun getDefaultLayout(): Int = R.layout.my_failed_listing_card_item

  override fun createNewHolder(parent: ViewParent): MyFailedListingCardHolder {
    return MyFailedListingCardHolder()
  }

  /**
   * The same instance passes at once. A different model class, or a mismatch in the base model's
   * own fields, fails before the item is compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as MyFailedListingCardEpoxyModel

    if (item != other.item) return false

    return true
  }

  /**
   * Mixes the item's hash into the base hash with the usual 31 multiplier, which keeps it
   * consistent with equals so that equal models hash equally.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + item.hashCode()
    return result
  }

  class MyFailedListingCardHolder : BaseEpoxyHolder() {
    /**
     * Created on first access and then reused for every later bind of this holder, so the views
     * are looked up only once.
     */
    val binding by lazy { MyFailedListingCardBinding.bind(view) }
  }

  override fun bind(holder: MyFailedListingCardHolder) {
    val typedHolder = holder
    with(holder.binding.listingCardContainer) {
      // The progress ring shows when the image request starts and hides on either success or
      // error. Cancellation leaves it as it is.
      imgThumb.load(item.listingPhotoUrl) {
        listener(
          onStart = {
            typedHolder.binding.progressRing.isVisible = true
          },
          onCancel = {
            // This is called if the request is cancelled.
          },
          onError = { _, _ ->
            typedHolder.binding.progressRing.isVisible = false
          },
          onSuccess = { _, _ ->
            typedHolder.binding.progressRing.isVisible = false
          },
        )
      }
      // With isInquiry set and storageType "Garage", the label is a bold "Inquiry: " followed by a
      // regular "Garage". Otherwise it is just the storage type in regular weight.
      val storageTypeText =
        if (item.isInquiry) {
          StyledTextBuilder(
            "Inquiry: ",
            TextAppearanceSpan(holder.context, R.style.NeighborAppText_TextSMBold),
          ).apply {
            append(
              item.storageType,
              TextAppearanceSpan(holder.context, R.style.NeighborAppText_TextSMRegular),
            )
          }
        } else {
          StyledTextBuilder(
            item.storageType,
            TextAppearanceSpan(holder.context, R.style.NeighborAppText_TextSMRegular),
          )
        }
      this.storageTypeText.text = storageTypeText

      // A monthlyCost of 120 renders as "120/mo" in extra-small bold.
      this.monthlyPriceText.text =
        StyledTextBuilder(
          "${item.monthlyCost}/mo",
          TextAppearanceSpan(holder.context, R.style.NeighborAppText_TextXSBold),
        )

      val visibilityReminder = item.addressVisibilityReminder
      visibilityReminderTv.isVisible = visibilityReminder
      eyeOpenIcon.isVisible = visibilityReminder

      val address = item.address
      addressText.text = address
      // A blank address such as "  " is still assigned to the text, but both the text and its
      // divider are hidden.
      addressText.isVisible = address.isNotBlank()
      divider.isVisible = address.isNotBlank()

      // retryIconVisible swaps the trailing icon. True shows the retry icon and the failure
      // acknowledgement and hides the chevron; false does the reverse.
      holder.binding.retryIcon.isVisible = item.retryIconVisible
      holder.binding.tvFailureAck.isVisible = item.retryIconVisible
      chevronIcon.isVisible = !item.retryIconVisible
      // The listener is set on every bind, even while the icon is hidden, and hands the failed
      // message back to the item's retry action.
      holder.binding.retryIcon.setOnClickListener { item.retryClickAction(item.myMessage) }
    }
  }
}

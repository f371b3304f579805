/*
 * Binds a chat card for a listing message the user sent. It follows the failed variant but has no
 * retry state. bind fills in the photo, storage type, price and address, then wires an optional
 * card click and an optional Compose preapproval section. Equality and hash combine the base model
 * with the item, so Epoxy rebinds only when the item differs. The preapproval section receives
 * this whole model, so DialogBodyLambda reaches the item through the model.
 */
package com.gardarel.chat.dialog

import android.text.style.TextAppearanceSpan
import android.view.ViewParent
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import cl.MyListingCardBinding
import ui.epoxy.BaseEpoxyHolder
import text.StyledTextBuilder
import app.ui.theme.ContentContainer

class MyListingCardEpoxyModel(val item: ChatListItem.MessageItem.MyListingCardMessage) :
  EpoxyModelWithHolder<MyListingCardEpoxyModel.MyListingCardHolder>() {

  override fun getDefaultLayout(): Int = R.layout.my_listing_card_item

  override fun createNewHolder(parent: ViewParent): MyListingCardHolder {
    return MyListingCardHolder()
  }

  /**
   * The same instance passes at once. Another model class, or a mismatch in the base model's own
   * fields, fails before the item is compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as MyListingCardEpoxyModel

    if (item != other.item) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + item.hashCode()
    return result
  }

  class MyListingCardHolder : BaseEpoxyHolder() {
    val binding by lazy { MyListingCardBinding.bind(view) }
  }

  override fun bind(holder: MyListingCardHolder) {
    val typedHolder = holder
    with(holder.binding.listingCardContainer) {
      // The progress ring is shown while the photo request runs and is hidden when it succeeds or
      // fails.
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
      // For an inquiry the label is a bold "Inquiry: " followed by the storage type in regular
      // weight, for example "Inquiry: Garage". Otherwise only the regular storage type is shown.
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
      // A blank address hides both the address text and the divider next to it.
      addressText.isVisible = address.isNotBlank()
      divider.isVisible = address.isNotBlank()

      // The listener is cleared explicitly when there is no click action. Without this, a recycled
      // view would keep the listener from the card it last showed.
      if (item.onCardClicked != null)
        holder.binding.listingCardContainer.cardLayout.setOnClickListener { item.onCardClicked.invoke() }
      else
        holder.binding.listingCardContainer.cardLayout.setOnClickListener(null)

      // Visibility and content depend on the same condition. With NoPreapproval the container is
      // hidden and its content is left untouched; any other state shows the container and sets
      // fresh Compose content on every bind.
      preapprovalContainer.isVisible = item.cardPreApprovalStatus != PreapprovalState.NoPreapproval
      if (item.cardPreApprovalStatus != PreapprovalState.NoPreapproval) {
        preapprovalContainer.setContent {
          ContentContainer { DialogBodyLambda(this@MyListingCardEpoxyModel) }
        }
      }
    }
  }
}

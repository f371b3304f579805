/*
 * Draws a chat row for a listing card that the other user sent. bind fills the card's binding from
 * the OtherListingCardMessage, loads the thumbnail with Coil while ImageLoadListener shows a
 * progress ring until the load ends, and wires the card click. equals and hashCode compare the
 * item, so Epoxy can tell whether a row must be bound again. The holder makes its view binding
 * lazily on first use.
 */
package com.gardarel.chat.dialog

import android.text.style.TextAppearanceSpan
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewParent
import app.ui.theme.ContentContainer
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import cl.OtherListingCardBinding
import text.StyledTextBuilder
import ui.epoxy.BaseEpoxyHolder

/**
 * Epoxy model for another listing's card within the chat dialog messages list.
 */
class OtherListingCardModel(
    val item: ChatListItem.MessageItem.OtherListingCardMessage
) : EpoxyModelWithHolder<OtherListingCardModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        val listingBinding = holder.binding.listingCard
        val imgThumb = listingBinding.imgThumb
        val otherListingCardItem = item
        val photoUrl = otherListingCardItem.listingPhotoUrl
        val imageLoader = Coil.imageLoader(imgThumb.context)
        // The same holder fills all three listener roles, so the ring that onStart shows is the
        // one that onSuccess or onError hides.
        val request = ImageRequest.Builder(imgThumb.context)
            .data(photoUrl)
            .target(imgThumb)
            .listener(ImageLoadListener(
                successHolder = holder,
                startHolder = holder,
                errorHolder = holder
            ))
            .build()
        imageLoader.enqueue(request)

        val storageType = otherListingCardItem.storageType
        // For an inquiry the line reads a bold "Inquiry: " followed by the storage type in regular
        // text; otherwise it holds only the storage type, in regular text.
        val storageTypeText = if (otherListingCardItem.isInquiry) {
            // Explicitly build the CharSequence in order to get different
            // styled spans within the same text view element.
            StyledTextBuilder(
                "Inquiry: ",
                TextAppearanceSpan(holder.context,
                    R.style.NeighborAppText_TextXSBold)
            )
                .append(storageType,
                    TextAppearanceSpan(
                        holder.context,
                        R.style.NeighborAppText_TextSMRegular)
                )
        } else {
            StyledTextBuilder(
                storageType,
                TextAppearanceSpan(
                    holder.context,
                    R.style.NeighborAppText_TextSMRegular)
            )
        }
        listingBinding.storageTypeText.setText(storageTypeText)

        // monthlyCost is a whole number: 150 gives "$150/mo". The chat view model passes 0 when
        // the listing has no monthly price, which gives "$0/mo".
        val monthlyPriceText = StyledTextBuilder(
            "$" + otherListingCardItem.monthlyCost + "/mo",
            TextAppearanceSpan(
                holder.context,
                R.style.NeighborAppText_TextXSBold)
        )
        listingBinding.monthlyPriceText.setText(monthlyPriceText)

        val showVisibilityReminder = otherListingCardItem.addressVisibilityReminder
        // The reminder text and its eye icon are shown or hidden together.
        listingBinding.visibilityReminderTv.visibility =
            if (showVisibilityReminder) VISIBLE else GONE
        listingBinding.eyeOpenIcon.visibility = if (showVisibilityReminder) VISIBLE else GONE

        val address = otherListingCardItem.address
        listingBinding.addressText.text = address
        // A blank address hides both the address line and the divider; the view model passes an
        // empty string when the listing has no address.
        listingBinding.addressText.visibility = if (address.isNotBlank()) VISIBLE else GONE
        listingBinding.divider.visibility = if (address.isNotBlank()) VISIBLE else GONE

        // Show the chevron and make the card clickable only when there is a click action
        val onCardClicked = otherListingCardItem.onCardClicked
        listingBinding.chevronIcon.visibility = if (onCardClicked != null) VISIBLE else GONE
        if (onCardClicked != null) {
            holder.binding.listingCard.cardLayout.setOnClickListener {
                item.onCardClicked?.invoke()
            }
        } else {
            // Clearing the listener matters because Epoxy reuses views: a card without an action
            // would otherwise keep the click of the card bound to that view before it.
            holder.binding.listingCard.cardLayout.setOnClickListener(null)
        }
        listingBinding.preapprovalContainer.setVisibility(
            if (otherListingCardItem.cardPreApprovalStatus != PreapprovalState.NoPreapproval) VISIBLE
            else GONE
        )
        // Compose content is set only when there is a status to show. The chat view model builds
        // these cards with NoPreapproval, which keeps the container hidden.
        if (otherListingCardItem.cardPreApprovalStatus != PreapprovalState.NoPreapproval) {
            listingBinding.preapprovalContainer.setContent {
                ContentContainer {
                    when (val state = item.cardPreApprovalStatus) {
                        is PreapprovalState ->
                            PreApprovalStatusContent(cardPreApprovalStatus = state)
                        else -> {
                            // Nothing to show
                        }
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // super.equals compares the Epoxy model's own fields, such as its id; the item then
        // decides whether the row changed.
        if (!super.equals(other)) return false

        other as OtherListingCardModel

        return item == other.item
    }

    /**
     * Combines the same parts that equals compares, so equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    override fun getDefaultLayout(): Int = R.layout.other_listing_card_item

    class ViewHolder : BaseEpoxyHolder() {
        /**
         * Made lazily from the holder's view on first access, so the binding is created once per
         * holder and reused across binds.
         */
        val binding: OtherListingCardBinding by lazy { OtherListingCardBinding.bind(view) }
    }

    /**
     * Used to show or hide the progress ring until the listing card image loads.
     */
    private class ImageLoadListener(
        private val startHolder: ViewHolder,
        private val successHolder: ViewHolder,
        private val errorHolder: ViewHolder
    ) : ImageRequest.Listener {

        override fun onCancel(request: ImageRequest) { }

        override fun onStart(request: ImageRequest) {
            // Show the progress bar only when the loading starts.
            startHolder.binding.progressRing.visibility = VISIBLE
        }

        override fun onError(request: ImageRequest, result: ErrorResult) {
            // Hide the progress bar once loading has failed.
            errorHolder.binding.progressRing.visibility = GONE
        }

        override fun onSuccess(
            request: ImageRequest,
            result: SuccessResult
        ) {
            successHolder.binding.progressRing.visibility = GONE
        }
    }
}

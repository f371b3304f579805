/*
 * Renders a listing summary card in the completion screen list from one listing info row item.
 * Each bind sets the images, host details and prices, and shows or hides the badges.
 */
package com.gardarel.listings.questionnaire.complete

import android.graphics.Paint
import android.view.ViewParent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqCompleteInfoCardBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQCompleteInfoEpoxyModel(private val data: LQCompleteRowItem.LQListingInfo) :
    EpoxyModelWithHolder<LQCompleteInfoEpoxyModel.ViewHolder>() {

  override fun getDefaultLayout() = R.layout.lq_complete_info_card

  override fun bind(holder: ViewHolder) {
    super.bind(holder)

    holder.binding.run {
      hostProfileImage.loadPhoto(data.userInitials, data.userPhotoUrl)
      holder.binding.hostName.text = data.userPublicName

      imgCoverImage.load(data.coverImageUrl)

      // Regular monthly price is shown struck through next to the featured price
      monthlyPrice.run {
        // OR adds the strike-through flag and keeps the existing paint flags, so repeated binds
        // leave the flags unchanged.
        paintFlags = monthlyPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
      }
      monthlyPrice.text = data.monthlyPriceText
      // featurePriceTextColor is a color resource id, resolved against the card's context.
      featuredPrice.setTextColor(
          ContextCompat.getColor(root.context, data.featurePriceTextColor),
      )
      featuredPrice.text = data.featuredPriceText

      // The struck-through regular price appears only together with the first-month discount
      // label.
      monthlyPrice.isVisible = data.firstMonthDiscountApplied
      firstMonthDiscount.isVisible = data.firstMonthDiscountApplied
      superhost.isVisible = data.isSuperHost
      quickMoveIn.isVisible = data.quickMoveInEnabled

      location.text = data.location
      title.text = data.title
      featuredPricePerMonthSuffix.isVisible = data.showFeaturePricePerMonthSuffix
    }
  }

  override fun createNewHolder(parent: ViewParent) = ViewHolder()

  class ViewHolder : KotlinEpoxyHolder() {
    // Bound lazily to the holder's view on first access, then reused across later binds of this
    // holder.
    val binding by lazy { LqCompleteInfoCardBinding.bind(view) }
  }
}

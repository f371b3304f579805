/*
 * Epoxy list row for the host card. bind fills in the name, the avatar initials or image URL and
 * the response time. It routes the message button to messageHost with this host's id, and a tap
 * anywhere else on the row to openHostPublicProfile.
 */
package com.gardarel.rentals

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.rentals.databinding.LayoutOutlineHostCardBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class OutlineHostCardEpoxyModel(
  val name: String,
  val initials: String,
  private val url: String?,
  private val hostId: Int,
  private val responseTime: String,
  val clickDelegate: RentalNextStepsClickDelegate
) : EpoxyModelWithHolder<OutlineHostCardEpoxyModel.ViewHolder>() {

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    with(holder.binding) {
      hostName.text = name
      hostAvatar.setInitialsAndUrl(initials, url)
      messageBtn.setOnClickListener { clickDelegate.messageHost(hostId = hostId) }
      responseTimeTv.text = responseTime
      // Set on the root view, so the message button's own listener still handles taps that land on
      // the button.
      holder.view.setOnClickListener { clickDelegate.openHostPublicProfile() }
    }
  }

  override fun getDefaultLayout(): Int = R.layout.layout_outline_host_card

  override fun createNewHolder(parent : ViewParent): ViewHolder = ViewHolder()

  inner class ViewHolder : KotlinEpoxyHolder() {
    val binding: LayoutOutlineHostCardBinding by lazy { LayoutOutlineHostCardBinding.bind(view) }
  }
}

/*
 * Shows a terms-of-service checkbox whose label carries a link and whose check state comes from
 * the given row item. Link clicks and check changes are passed back to the item's callbacks.
 * Equality relies entirely on the item.
 */
package com.gardarel.authentication.followup

import android.text.SpannableString
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.authentication.R
import com.gardarel.authentication.databinding.LayoutTosEpoxyModelBinding
import com.gardarel.utils.addClickableLink
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class TermsOfServiceEpoxyModel(
    private val item: AuthFollowUpItem.ToSCheckRow
) : EpoxyModelWithHolder<TermsOfServiceEpoxyModel.ViewHolder>() {

  override fun getDefaultLayout() = R.layout.layout_tos_epoxy_model

  override fun createNewHolder(parent: ViewParent) = ViewHolder()

  override fun bind(holder: ViewHolder) {
    super.bind(holder)

    // Setup clickable link
    val tos = SpannableString(holder.binding.root.context.getString(R.string.terms_of_service))
    // The terms-of-service text is inserted into the agreement sentence, and the same string is
    // passed on by itself so the helper can locate it within that sentence.
    val agreeToTos = holder.binding.root.context.getString(R.string.i_agree_to_terms_of_service, tos)
    holder.binding.cbTermsOfService.addClickableLink(agreeToTos, tos) {
      item.onToSWebPageLinkClicked()
    }
    // The listener is attached before isChecked is assigned. If item.isChecked differs from the
    // checkbox's current state, the assignment below fires onCheckChanged with that value.
    holder.binding.cbTermsOfService.setOnCheckedChangeListener { _, isChecked ->
      item.onCheckChanged(isChecked)
    }
    holder.binding.cbTermsOfService.isChecked = item.isChecked
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as TermsOfServiceEpoxyModel

    // Whether the checkbox is rebound depends only on how the row item defines equals.
    if (item != other.item) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + item.hashCode()
    return result
  }

  inner class ViewHolder : KotlinEpoxyHolder() {
    /**
     * Built on first use from the holder's view.
     */
    val binding by lazy { LayoutTosEpoxyModelBinding.bind(this.view) }
  }
}

/*
 * Epoxy model for the acknowledgement row of the confirmation list; its content comes entirely
 * from the inflated layout, since bind adds nothing beyond the base call.
 */
package com.gardarel.listings.questionnaire.confirmation

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqConfirmationAckRowBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQConfirmationAckEpoxyModel(private val data: LQConfirmationRowItem.LQAcknowledgeRow) :
    EpoxyModelWithHolder<LQConfirmationAckEpoxyModel.ViewHolder>() {

  override fun getDefaultLayout(): Int = R.layout.lq_confirmation_ack_row

  override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
  }

  class ViewHolder : KotlinEpoxyHolder() {
    /**
     * Created lazily on first access and kept for the holder's lifetime.
     */
    val binding by lazy { LqConfirmationAckRowBinding.bind(view) }
  }
}

/*
 * Shows the vehicle storage summary: bind puts the string resource carried by the
 * LQVehicleStorageRow into one text view, through a binding the holder creates lazily and reuses.
 */
package com.gardarel.listings.questionnaire.complete

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqCompleteVehicleStorageSummaryBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQCompleteVehicleModel(
    private val item: LQCompleteRowItem.LQVehicleStorageRow
) : EpoxyModelWithHolder<LQCompleteVehicleModel.ViewHolder>() {

  override fun getDefaultLayout(): Int = R.layout.lq_complete_vehicle_storage_summary

  override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

  override fun bind(holder: ViewHolder) {
    super.bind(holder)

    val binding = holder.binding
    // textRes is passed as a resource id, so it must name a string resource.
    binding.tvVehicleStorage.setText(item.textRes)
  }

  class ViewHolder : KotlinEpoxyHolder() {
    val binding by lazy { LqCompleteVehicleStorageSummaryBinding.bind(view) }
  }
}

/*
 * Keeps only the vehicle entries that are complete enough for the listing. It sends them as JSON
 * through loadVehicles only when they differ from the view model's current list; otherwise it just
 * signals dismissal.
 */
package com.gardarel.rentals.rentalDetails

import androidx.lifecycle.viewModelScope
import com.gardarel.repositories.network.dmvitems.DmvItemInfo
import kotlinx.coroutines.launch
import app.rentals.edit.loadVehicles

class SaveVehiclesAction(val fragment: EditVehicleInfoFragment) :
  Function0<Unit> {
  override fun invoke() {
    val viewModel: RentalDetailViewModel = fragment.viewModelDelegate.value
    val newList = fragment.getPresenter().dmvItems.value?.data?.map { it.dmvItemInfo } ?: listOf()
    val filteredList = mutableListOf<DmvItemInfo>()

    newList.forEach {
      val shouldIncludeItemInfo: Boolean
      val config = viewModel.listing?.advancedListingConfig

      // With hideServiceFee set, a plate number alone is enough; otherwise make, model, year and
      // color must all be non-blank.
      if (config?.hideServiceFee == true) {
        shouldIncludeItemInfo = !it.licensePlateNumber.isNullOrBlank()
      } else {
        shouldIncludeItemInfo = !it.make.isNullOrBlank()
            && !it.model.isNullOrBlank()
            && !it.year.isNullOrBlank()
            && !it.color.isNullOrBlank()
      }

      if (shouldIncludeItemInfo) {
        filteredList.add(it)
      }
    }

    // An unchanged list skips the load and sets dismissEvents instead.
    viewModel.dmvItemInfos.takeIf { filteredList != it }?.let {
      val body = viewModel.dmvItemInfoAdapter.toJson(filteredList)
      viewModel.viewModelScope.launch {
        viewModel.loadVehicles(body)
      }
    } ?: run {
      viewModel.dismissEvents.value = true
    }
  }
}

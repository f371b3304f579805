/*
 * Holds an editable list of DMV item rows for one reservation in LiveData, each row pairing a
 * DmvItemInfo with callbacks tied to its position. Creating the view model reads the listing's
 * dmvOptional flag and starts DmvItemsPresetCoroutine with this view model in viewModelScope. The
 * row callbacks call removeItem and updateItem, and each edit builds a new list and posts it as
 * Success.
 */
package com.gardarel.rentals.rentalDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.models.Listing
import com.gardarel.repositories.network.dmvitems.DmvItemInfo
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import app.analytics.Logger
import app.rentals.edit.DmvItemAddressCopier
import app.rentals.edit.DmvItemDescriptionUpdater
import app.rentals.edit.DmvItemEmailCopier
import app.rentals.edit.DmvItemNameUpdater
import app.rentals.edit.DmvItemPlanCopier
import app.rentals.edit.DmvItemsPresetCoroutine
import app.review.Resource
import app.review.Success

class DmvItemsViewModel @AssistedInject constructor(
   internal val reservationRepository: ReservationRepository,
   internal val logger: Logger,
   @Assisted internal val reservationId: Int,
   @Assisted listing: Listing,
) : ViewModel() {
   /**
    * Built on first access; the parameterized type is needed because List<DmvItemInfo> loses its
    * element type at runtime.
    */
   internal val dmvItemListType by lazy {
      Moshi.Builder()
         .build()
         .adapter<List<DmvItemInfo>>(
            Types.newParameterizedType(List::class.java, DmvItemInfo::class.java)
         )
   }
   /**
    * Edits act only when the current Resource holds data, so a null value or a Resource without
    * data makes both edit methods do nothing.
    */
   val dmvItems = MutableLiveData<Resource<List<DmvItemBox>>>()

   /**
    * This is true only when dmvOptional is exactly true. A missing config or a null flag gives
    * false.
    */
   val isDmvOptional: Boolean = listing.advancedListingConfig?.dmvOptional == true
   /**
    * Uses the same expression as isDmvOptional and is read once when the view model is created.
    */
   val isDmvOptionalCheck: Boolean = listing.advancedListingConfig?.dmvOptional == true

   init {
      // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
      viewModelScope.launch { DmvItemsPresetCoroutine(this@DmvItemsViewModel).run() }
   }

   @AssistedFactory
   interface DmvItemsViewModelFactory {
      fun create(reservationId: Int, listing: Listing): DmvItemsViewModel
   }

   /**
    * Does nothing while there is no data. An out-of-range index leaves the list unchanged. For
    * example, removing 1 from [a, b, c] gives [a, c], and c's callbacks then act on index 1.
    * Setting value must happen on the main thread.
    */
   fun removeItem(indexToBeRemoved: Int) {
      // Every callback holds a fixed position, so all of them are rebuilt after filtering; keeping
      // the old ones would leave c calling removeItem(2), which is past the new end.
      dmvItems.value?.data?.let { currentItemList ->
         dmvItems.value = Success(
            currentItemList.filterIndexed { index, _ -> index != indexToBeRemoved }.mapIndexed { index, item ->
               item.copy(
                  removeButtonAction = { removeItem(index) },
                  plateNumberUpdateAction = { updateItem(index, DmvItemNameUpdater(it)) },
                  makeUpdateAction = { updateItem(index, DmvItemDescriptionUpdater(it)) },
                  modelUpdateAction = { updateItem(index, DmvItemEmailCopier(it)) },
                  yearUpdateAction = { updateItem(index, DmvItemPlanCopier(it)) },
                  colorUpdateAction = { updateItem(index, DmvItemAddressCopier(it)) },
               )
            }
         )
      }
   }

   /**
    * Unlike removeItem, an out-of-range index throws here at currentItems[index]. Updating 1 in
    * [a, b, c] with f gives [a, b', c], where b' has f applied to its info and keeps b's
    * callbacks.
    */
   fun updateItem(index: Int, updateDmvInfo: (DmvItemInfo) -> DmvItemInfo) {
      dmvItems.value?.data?.let { currentItems ->
         val updatedItem = currentItems[index]
         val updatedBox = updatedItem.dmvItemInfo.let(updateDmvInfo)

         dmvItems.value = Success(
            currentItems.mapIndexed { innerIndex, dmvItem ->
               when (index) {
                  // Only the row whose position equals index is copied; every other row is reused
                  // as it is.
                  innerIndex -> dmvItem.copy(dmvItemInfo = updatedBox)
                  else -> dmvItem
               }
            }.toList()
         )
      }
   }

   /**
    * Because the fields are lambdas, two boxes are equal only when they hold the same lambda
    * instances, so rows with rebuilt callbacks compare unequal.
    */
   data class DmvItemBox(
      val dmvItemInfo: DmvItemInfo,
      val removeButtonAction: () -> Unit,
      val plateNumberUpdateAction: (String) -> Unit,
      val makeUpdateAction: (String) -> Unit,
      val modelUpdateAction: (String) -> Unit,
      val yearUpdateAction: (String) -> Unit,
      val colorUpdateAction: (String) -> Unit,
   )
}

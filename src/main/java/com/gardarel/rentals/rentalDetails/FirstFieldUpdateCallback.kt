/*
 * Adapts a box's modelUpdateAction into a String-to-Unit function, forwarding each updated value
 * unchanged.
 */
package com.gardarel.rentals.rentalDetails

import com.gardarel.rentals.rentalDetails.DmvItemsViewModel.DmvItemBox

class FirstFieldUpdateCallback(val owner: DmvItemBox) :
  Function1<String, Unit> {
  override fun invoke(updatedValue: String) = owner.modelUpdateAction(updatedValue)
}

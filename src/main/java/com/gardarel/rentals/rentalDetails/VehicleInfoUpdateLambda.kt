/*
 * Forwards each updated string to the owner's colorUpdateAction.
 */
package com.gardarel.rentals.rentalDetails

class VehicleInfoUpdateLambda(private val owner: DmvItemsViewModel.DmvItemBox) : (String) -> Unit {
  override fun invoke(updatedValue: String) = owner.colorUpdateAction.invoke(updatedValue)
}

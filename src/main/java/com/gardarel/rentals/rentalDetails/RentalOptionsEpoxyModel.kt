/*
 * Binds one RentalAction row to three buttons and shows each one according to the item's flags.
 * Next-step and message clicks go to listener objects built from this model, with 0 passed for the
 * message button. Cancel runs the item's own action.
 */
package com.gardarel.rentals.rentalDetails

import android.view.ViewParent
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder
import app.rentals.edit.RentalClickHandler
import app.rentals.edit.RentalDetailClickListener
import app.rentals.edit.RentalDetailListener

class RentalOptionsEpoxyModel(
   val item: RentalDetailsRow.RentalAction,
   val clickDelegate: RentalDetailListener,
) : EpoxyModelWithHolder<RentalOptionsEpoxyModel.RentalOptionsHolder>() {
   override fun getDefaultLayout(): Int = R.layout.layout_rental_options

   override fun createNewHolder(viewParent: ViewParent) = RentalOptionsHolder()

   override fun bind(holder: RentalOptionsHolder) {
      with(item) {
         // When isVisible is false the view is set to GONE, so hidden buttons take no space; their
         // listeners are still set below.
         holder.nextStepBtn.isVisible = showNextStepButton
         holder.cancelBtn.isVisible = showCancelButton
         holder.messageBtn.isVisible = showMessageHostButton

         holder.nextStepBtn.setOnClickListener(
            RentalDetailClickListener(this@RentalOptionsEpoxyModel)
         )

         holder.cancelBtn.setOnClickListener { cancelButtonClickAction() }

         holder.messageBtn.setOnClickListener(
            RentalClickHandler(this@RentalOptionsEpoxyModel, 0)
         )
      }
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false
      if (!super.equals(other)) return false

      other as RentalOptionsEpoxyModel

      // clickDelegate is left out here and in hashCode, so a model that differs only in its
      // delegate counts as unchanged and is not rebound.
      if (item != other.item) return false

      return true
   }

   override fun hashCode(): Int {
      var result = super.hashCode()
      result = 31 * result + item.hashCode()
      return result
   }

   /**
    * The button views are looked up by id in layout_rental_options on first access.
    */
   class RentalOptionsHolder : BaseEpoxyHolder() {
      val nextStepBtn by bindView<MaterialButton>(R.id.nextStepBtn)
      val cancelBtn by bindView<MaterialButton>(R.id.cancelBtn)
      val messageBtn by bindView<MaterialButton>(R.id.messageBtn)
   }
}

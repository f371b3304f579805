/*
 * Shows a RatingInputRow in an Epoxy row by rendering HostBox inside ContentContainer in the
 * layout's ComposeView. The holder finds that ComposeView lazily. Equality compares only the item
 * together with Epoxy's base fields, in the same way as the other row models.
 */
package com.gardarel.rentals.rentalDetails

import android.view.ViewParent
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import app.binding.ComposeFrameBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder
import app.ui.theme.ContentContainer

class RentalRatingEpoxyModel(
   val item: RentalDetailsRow.RatingInputRow,
) : EpoxyModelWithHolder<RentalRatingEpoxyModel.RentalRatingHolder>() {
   override fun getDefaultLayout(): Int = R.layout.rental_rating_row

   override fun createNewHolder(parent: ViewParent) = RentalRatingHolder()

   override fun bind(holder: RentalRatingHolder) {
      holder.bindings.composeView.apply {

         // Each bind replaces the content of the composition, so a recycled holder shows the newly
         // bound item.
         setContent {
            ContentContainer {
               HostBox(item)
            }
         }
      }
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false
      if (!super.equals(other)) return false

      other as RentalRatingEpoxyModel

      if (item != other.item) return false

      return true
   }

   override fun hashCode(): Int {
      var result = super.hashCode()
      result = 31 * result + item.hashCode()
      return result
   }

   class RentalRatingHolder : BaseEpoxyHolder() {
      /**
       * Resolved on first access. The root view must be a FrameLayout that contains composeView;
       * otherwise this throws NullPointerException for the missing child or ClassCastException on
       * the cast.
       */
      val bindings by lazy {
         val view = this.view
         val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeView)
            ?: throw NullPointerException(
               "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.composeView))
            )
         ComposeFrameBinding(view as FrameLayout, composeView)
      }
   }
}

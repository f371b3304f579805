/*
 * Builds a PastPaymentBinding by hand from the view holder's container view. It looks up each
 * required child by id and casts the root to ConstraintLayout. Lookups run in sequence, so the
 * first missing id throws a NullPointerException that names that resource, and later ids are not
 * checked.
 */
package app.paymenthistory

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.gardarel.js.R
import app.binding.PastPaymentBinding

class ReservationItemBinder(
    private val holder: PastPaymentItemModel.PastPaymentItemHolder,
) : () -> PastPaymentBinding {
    override fun invoke(): PastPaymentBinding {
        // Every lookup below searches beneath this container view. That view must be the inflated
        // past-payment row.
        val view = holder.containerView
        val amountTv = ViewBindings.findChildViewById<TextView>(view, R.id.amountTv)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.amountTv)}")
        val chevronRight = ViewBindings.findChildViewById<ImageView>(view, R.id.chevronRight)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.chevronRight)}")
        val endDivider = ViewBindings.findChildViewById<View>(view, R.id.endDivider)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.endDivider)}")
        // The root is cast, not looked up, so a row whose root is not a ConstraintLayout fails
        // here with ClassCastException.
        val layout = view as ConstraintLayout
        val listingCoverImage = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.listingCoverImage)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.listingCoverImage)}")
        val payDateTv = ViewBindings.findChildViewById<TextView>(view, R.id.payDateTv)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.payDateTv)}")
        val statusTv = ViewBindings.findChildViewById<TextView>(view, R.id.statusTv)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.statusTv)}")

        // The same root layout fills the first and fourth positions. Arguments are positional, so
        // this order must match the PastPaymentBinding constructor.
        return PastPaymentBinding(layout, amountTv, endDivider, layout, listingCoverImage, payDateTv, statusTv)
    }
}

/*
 * Shows a read-receipt row as two text views: an optional highlighted status with a trailing
 * space, then the regular status. The holder finds both views lazily the first time binding is
 * used, and throws with the resource name of the first view that is missing.
 */
package com.gardarel.chat.dialog

import android.view.ViewParent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import cl.ReadReceiptBinding
import ui.epoxy.BaseEpoxyHolder

class ReadReceiptEpoxyModel(
    val item: ChatListItem.ReadReceiptItem
) : EpoxyModelWithHolder<ReadReceiptEpoxyModel.ReadReceiptEpoxyHolder>() {
    override fun getDefaultLayout(): Int = R.layout.read_receipt_epoxy_model

    override fun createNewHolder(parent: ViewParent): ReadReceiptEpoxyHolder {
        return ReadReceiptEpoxyHolder()
    }

    override fun bind(holder: ReadReceiptEpoxyHolder) {
        holder.binding.apply {
            // A null highlighted status leaves only a single space before the regular status.
            highlightedStatus.text = (item.highlightedStatus ?: "") + " "
            status.text = item.regularStatus
        }
    }

    /**
     * Equality rests on Epoxy's base fields and the item, so a changed receipt item causes a
     * rebind.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ReadReceiptEpoxyModel

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    /**
     * As an inner class, each holder keeps a reference to the model that created it.
     */
    inner class ReadReceiptEpoxyHolder : BaseEpoxyHolder() {
        // Binds the item views, failing with the resource name of the first missing one
        val binding: ReadReceiptBinding by lazy {
             view.run {
                 // Example: if highlightedStatus is found but status is not, missingId has moved
                 // on to status and the exception names it.
                 var missingId = R.id.highlightedStatus
                 val highlightedStatus = ViewBindings.findChildViewById<TextView>(this, R.id.highlightedStatus)
                 if (highlightedStatus != null) {
                     missingId = R.id.status
                     val status = ViewBindings.findChildViewById<TextView>(this, R.id.status)
                     if (status != null) {
                         return@lazy ReadReceiptBinding(this as ConstraintLayout, highlightedStatus, status)
                     }
                 }
                 throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
             }
        }
    }
}

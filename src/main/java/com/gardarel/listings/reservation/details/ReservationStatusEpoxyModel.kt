/*
 * Epoxy row model that shows a reservation status title above a line of info text. Equality and
 * hashing cover the base model's state and both strings. As a result, Epoxy's diffing treats two
 * instances with the same text as unchanged and does not rebind them.
 */
package com.gardarel.listings.reservation.details

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.ReservationStatusRowBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ReservationStatusEpoxyModel(
    private val status: String,
    private val info: String
) : EpoxyModelWithHolder<ReservationStatusEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val binding = holder.binding
        binding.tvTitle.text = status
        binding.tvInfo.text = info
    }

    override fun getDefaultLayout(): Int {
        return R.layout.reservation_status_row
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    /**
     * The exact-class check stops subclasses from comparing equal. super.equals compares the base
     * Epoxy model's own fields before the two strings are checked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ReservationStatusEpoxyModel

        if (status != other.status) return false
        if (info != other.info) return false

        return true
    }

    /**
     * Folds both strings into the base hash with the multiplier 31, so models that are equal under
     * equals also get equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + info.hashCode()
        return result
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val binding: ReservationStatusRowBinding by lazy {
            ReservationStatusRowBinding.bind(view)
        }
    }
}

/*
 * Shows one 'we will be in touch' row with the row_commercial_reachout_info layout and runs the
 * row's action when its image is tapped. The holder creates its view binding lazily, the first
 * time bind reads it.
 */
package addressmap

import android.view.ViewParent
import com.gardarel.js.databinding.RowCommercialReachoutInfoBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.address.AddressRow
import ui.epoxy.BaseEpoxyHolder

class WeWillBeInTouchModel(val item: AddressRow.WeWillBeInTouchRow) : EpoxyModelWithHolder<WeWillBeInTouchModel.WeWillBeInTouchHolder>() {
    override fun getDefaultLayout(): Int {
        return R.layout.row_commercial_reachout_info
    }

    override fun createNewHolder(parent: ViewParent): WeWillBeInTouchHolder {
        return WeWillBeInTouchHolder()
    }

    override fun bind(holder: WeWillBeInTouchHolder) {
        val resources = holder.view.resources
        // The listener is set on every bind, so a recycled view always runs the currently bound
        // item's action.
        holder.binding.imageView.setOnClickListener { item.action() }
    }

    /**
     * Models are equal only when the base fields and the item match, so a changed item makes Epoxy
     * rebind the row.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as WeWillBeInTouchModel
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    class WeWillBeInTouchHolder : BaseEpoxyHolder() {
        val binding by lazy { RowCommercialReachoutInfoBinding.bind(view) }
    }
}

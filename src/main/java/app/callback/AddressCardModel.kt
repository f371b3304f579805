/*
 * Epoxy model for an outlined address card. bind shows hostAddress, colors it blue when
 * highlighted and black otherwise, and makes it clickable only when the card is highlighted and
 * has a location. A click goes through a SwitchClickListener of type 0, which reads this model's
 * location and passes its latitude and longitude to clickDelegate.onPoint. title is stored and
 * compared but never displayed. The holder creates its view binding lazily on first access.
 */
package app.callback

import android.view.ViewParent
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.gms.maps.model.LatLng
import com.gardarel.js.R
import com.gardarel.rentals.databinding.LayoutOutlineAddressCardBinding
import ui.epoxy.BaseEpoxyHolder

public class AddressCardModel(
    public val title: String,
    public val hostAddress: String,
    public val location: LatLng?,
    public val clickDelegate: ValueListener,
    public val highlighted: Boolean,
) : EpoxyModelWithHolder<AddressCardModel.AddressCardHolder>() {
    public override fun getDefaultLayout(): Int = R.layout.layout_outline_address_card

    public override fun bind(holder: AddressCardHolder): Unit {
        val binding = holder.binding
        binding.address.text = hostAddress
        val color = if (highlighted) R.color.blue_60_dynamic else R.color.black_dynamic
        binding.address.setTextColor(ContextCompat.getColor(holder.context, color))
        // Both conditions are needed because the listener asserts location is non-null, so
        // attaching it for a null location would throw on click.
        if (location != null && highlighted) {
            binding.address.setOnClickListener(SwitchClickListener(this,0))
        } else {
            // Holders are reused, so clearing the listener stops a view that was last bound to a
            // highlighted card from still sending that card's coordinates.
            binding.address.setOnClickListener(null)
        }
    }

    public override fun createNewHolder(parent: ViewParent): AddressCardHolder = AddressCardHolder()

    /**
     * Equality and hash cover title, hostAddress, location, highlighted and the base model state;
     * clickDelegate is not compared.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressCardModel) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (hostAddress != other.hostAddress) return false
        if (location != other.location) return false
        if (highlighted != other.highlighted) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + hostAddress.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + highlighted.hashCode()
        return result
    }

    public class AddressCardHolder : BaseEpoxyHolder() {
        public val binding: LayoutOutlineAddressCardBinding by lazy { LayoutOutlineAddressCardBinding.bind(view) }
    }
}

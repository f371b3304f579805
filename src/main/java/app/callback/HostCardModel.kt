/*
 * Epoxy model for a host card showing name, avatar (initials plus optional URL) and response time,
 * with a message button shown only when showMessageButton is true. Both clicks go to
 * clickDelegate: the message button calls onComplete and a tap anywhere on the card calls
 * onProgress with listingId.
 */
package app.callback

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.rentals.databinding.LayoutOutlineHostCardBinding
import ui.epoxy.BaseEpoxyHolder

public class HostCardModel(
    public val name: String,
    public val initials: String,
    public val avatarUrl: String?,
    public val listingId: Int,
    public val responseTime: String,
    public val showMessageButton: Boolean,
    public val clickDelegate: ValueListener,
) : EpoxyModelWithHolder<HostCardModel.HostCardHolder>() {
    public override fun getDefaultLayout(): Int = R.layout.layout_outline_host_card

    public override fun bind(holder: HostCardHolder): Unit {
        val binding = holder.binding
        binding.hostName.text = name
        binding.hostAvatar.setInitialsAndUrl(initials, avatarUrl)
        binding.messageBtn.visibility = if (showMessageButton) View.VISIBLE else View.GONE
        binding.messageBtn.setOnClickListener { clickDelegate.onComplete() }
        binding.responseTimeTv.text = responseTime
        // Both listeners are set on every bind, so a reused holder always reports this model's
        // delegate and listingId.
        holder.view.setOnClickListener { clickDelegate.onProgress(listingId) }
    }

    public override fun createNewHolder(parent: ViewParent): HostCardHolder = HostCardHolder()

    public class HostCardHolder : BaseEpoxyHolder() {
        public val binding: LayoutOutlineHostCardBinding by lazy { LayoutOutlineHostCardBinding.bind(view) }
    }
}

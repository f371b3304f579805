/*
 * Epoxy model that shows one preformatted summary string as the title of a text-row layout,
 * reaching its views through TextRowBinding.
 */
package app.profile.badges

import android.view.ViewParent
import app.binding3.TextRowBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class ListingsSummaryModel(val listingsSummary: String) :
	EpoxyModelWithHolder<ListingsSummaryModel.ListingsSummaryHolder>() {

	override fun getDefaultLayout(): Int {
		return R.layout.layout_listings_summary_epoxy_model
	}

	override fun createNewHolder(viewParent: ViewParent): ListingsSummaryHolder {
		return ListingsSummaryHolder()
	}

	override fun bind(holder: ListingsSummaryHolder) {
		with(holder) {
			binding.title.text = listingsSummary
		}
	}

	inner class ListingsSummaryHolder: BaseEpoxyHolder() {
		/**
		 * lazy runs TextRowBinding.bind on the first access in bind, then keeps that binding for
		 * every later bind of this holder.
		 */
		val binding : TextRowBinding by lazy { TextRowBinding.bind(itemView)}
	}
}

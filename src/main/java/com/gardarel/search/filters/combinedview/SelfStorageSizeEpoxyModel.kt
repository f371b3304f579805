/*
 * Shows a radio group with five storage sizes, checks the button for the current size and reports
 * the size the user picks. One map links each size to its button id and is read in both
 * directions.
 */
package com.gardarel.search.filters.combinedview

import android.view.ViewParent
import android.widget.RadioGroup
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.search.R
import com.gardarel.search.filters.ListingSize
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class SelfStorageSizeEpoxyModel(
    private val listingSize: ListingSize,
    private val function: (ListingSize) -> Unit,
) : EpoxyModelWithHolder<SelfStorageSizeEpoxyModel.ViewHolder>() {

    /**
     * Each id appears only once, so the listener can turn a checked id back into exactly one size.
     */
    private val map = mapOf(
        ListingSize.AnySize to R.id.any,
        ListingSize.Small to R.id.small,
        ListingSize.Medium to R.id.medium,
        ListingSize.Large to R.id.large,
        ListingSize.XLarge to R.id.xlarge,
    )

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // The listener is cleared before check, so the programmatic selection does not call
        // function.
        holder.group.setOnCheckedChangeListener(null)
        map[listingSize]?.let {
            holder.group.check(it)
        }
        holder.group.setOnCheckedChangeListener { _, checkedId ->
            // Reverse lookup: find the size whose radio button id was checked
            function(map.filterValues { it == checkedId }.keys.single())
        }
    }

    override fun getDefaultLayout(): Int = R.layout.layout_self_storage_size

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        val group by bind<RadioGroup>(R.id.group)
    }
}

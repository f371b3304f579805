package com.gardarel.utils.ui.list

import android.view.Gravity
import android.view.View
import android.view.ViewParent
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R
import com.gardarel.utils.databinding.SelectionListItemBinding
import com.gardarel.utils.themeColor
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

/**
 * Custom item view for options list with selectable and deselectable items
 *
 */
class SelectionItemEpoxyModel<T>(
    private val item: T,
    private val isSelected : Boolean,
    private val displayString: String,
    private val iconResId: Int?,
    private val iconUrl: String?,
    private val clickListener: (T) -> Unit

) : EpoxyModelWithHolder<SelectionItemEpoxyModel<T>.Holder>() {

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Set selected items' color to dynamic blue, and unselected to onSurface theme color
        val color = if (isSelected) {
            ContextCompat.getColor(holder.context, R.color.blue_70_dynamic)
        } else {
            holder.context.themeColor(R.attr.colorOnSurface)
        }
        // Determine if the list item has a valid icon to display by checking for null
        val hasIcon = iconResId != null || iconUrl != null

        // Set all aspects
        with (holder.binding) {
            container.isSelected = isSelected
            container.setOnClickListener { clickListener(item) }
            tvOption.text = displayString
            tvOption.setTextColor(color)
            val defaultGravity = holder.defaultTextGravity

            if (hasIcon) {
                tvOption.gravity = defaultGravity
                // Color filter to adjust icon to selected color
                val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color,
                    BlendModeCompat.SRC_ATOP
                )
                imgIcon.visibility = View.VISIBLE
                imgIcon.colorFilter = colorFilter
                // Load the icon from the drawable resource and/or the url, whichever is not null
                iconResId?.let { imgIcon.load(it) }
                // When both a resource and a URL are set, the URL request starts last. Coil
                // replaces an earlier request on the same ImageView, so the URL image is what
                // shows.
                iconUrl?.let { imgIcon.load(it) }
            } else {
                // If there is no drawable resource or url, center the text and hide icon
                tvOption.gravity = Gravity.CENTER
                imgIcon.visibility = View.GONE
            }
        }
    }
    override fun getDefaultLayout(): Int = R.layout.selection_list_item
    override fun createNewHolder(parent: ViewParent): Holder = Holder()

    inner class Holder : KotlinEpoxyHolder() {
        // Bound once per holder on first access, after Epoxy has attached the view.
        val binding by lazy { SelectionListItemBinding.bind(view) }

        // The option text's gravity as inflated from the layout, read on the first bind.
        val defaultTextGravity: Int by lazy { binding.tvOption.gravity }
    }

    /**
     * Epoxy diffs models with equals. A new clickListener lambda on each build counts as a change
     * and causes a rebind. Only the fields compared here trigger a rebind.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SelectionItemEpoxyModel<*>

        if (item != other.item) return false
        if (isSelected != other.isSelected) return false
        if (displayString != other.displayString) return false
        if (clickListener != other.clickListener) return false

        return true
    }

    /**
     * Must hash exactly the fields equals compares, or models that are equal could hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (item?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + displayString.hashCode()
        result = 31 * result + clickListener.hashCode()
        return result
    }
}

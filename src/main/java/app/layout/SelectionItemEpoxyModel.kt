/*
 * Epoxy model for one selectable option row. bind() colors the text by selection state and shows
 * an icon from a drawable resource or a URL, hiding the icon when neither is set. The holder binds
 * its views lazily on first access and remembers the text's inflated gravity, which bind()
 * restores whenever an icon shows. Equality covers data, selection, label and click listener,
 * which Epoxy's diffing uses to decide whether to rebind.
 */
package app.layout

import android.view.Gravity
import android.view.View
import android.view.ViewParent
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.binding2.SelectionItemBinding
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class SelectionItemEpoxyModel<T>(
    val data: T,
    val isSelected: Boolean,
    val displayString: String,
    @DrawableRes val iconRes: Int?,
    val logoUrl: String?,
    val clickListener: (T) -> Unit,
) : EpoxyModelWithHolder<SelectionItemEpoxyModel<T>.SelectionItemHolder>() {
    override fun getDefaultLayout(): Int = R.layout.selection_list_item

    override fun bind(holder: SelectionItemHolder) {
        val context = holder.context
        // Selected rows use a fixed blue; others use the theme's onSurface color.
        val textColor = if (isSelected) ContextCompat.getColor(context, R.color.blue_70_dynamic)
        else context.resolveThemeAttr(R.attr.colorOnSurface)
        val hasLogo = iconRes != null || logoUrl != null
        holder.views.apply {
            root.isSelected = isSelected
            root.setOnClickListener { clickListener(data) }
            tvOption.text = displayString
            tvOption.setTextColor(textColor)
            // Read before any gravity change, so the lazy value captures the layout's own gravity;
            // a recycled holder keeps that cached value.
            val defaultGravity = holder.defaultTextGravity
            if (hasLogo) {
                tvOption.gravity = defaultGravity
                val colorFilter = DrawableUtils.createColorFilter(textColor)
                imgIcon.apply {
                    visibility = View.VISIBLE
                    setColorFilter(colorFilter)
                    // If both are set, the URL load is issued last.
                    if (iconRes != null) load(iconRes)
                    if (logoUrl != null) load(logoUrl)
                }
            }
            else {
                // Without an icon the text is centered; the saved gravity comes back when a later
                // bind has an icon.
                tvOption.gravity = Gravity.CENTER
                imgIcon.visibility = View.GONE
            }
        }
    }

    override fun createNewHolder(parent: ViewParent): SelectionItemHolder =
        SelectionItemHolder()

    // Icon and logo are not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SelectionItemEpoxyModel<*>

        if (data != other.data) return false
        if (isSelected != other.isSelected) return false
        if (displayString != other.displayString) return false
        // The listener is compared with equals, which for an ordinary lambda is identity.
        if (clickListener != other.clickListener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + displayString.hashCode()
        result = 31 * result + clickListener.hashCode()
        return result
    }

    inner class SelectionItemHolder : BaseEpoxyHolder() {
        val views: SelectionItemBinding by lazy(BindSelectionItemViewsLambda(this))

        // The option text's gravity as inflated from the layout, read on the first bind.
        val defaultTextGravity: Int by lazy { views.tvOption.gravity }
    }
}

/*
 * Shows a row with a clickable header (icon, text and arrow) above an area that can be expanded.
 * When expanded is true, bind asks infoViewProvider for a fresh content view and appends it below
 * the header. The model never changes expanded itself: a header click only calls
 * onExpandCollapseClicked, and the caller has to supply a new model with the opposite expanded
 * value. equals and hashCode cover both resource ids, the expanded flag and the provider, so
 * toggling expanded yields a model that no longer compares equal.
 */
package listings.questionnaire.rows

import android.content.Context
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

/**
 * Despite its name, textRes holds a drawable id and is used for the header icon.
 */
class ExpandableInfoModel(
    @DrawableRes private val textRes: Int,
    @StringRes private val headerTextRes: Int,
    private val infoViewProvider: InfoViewProvider,
    val expanded: Boolean,
    val onExpandCollapseClicked: () -> Unit
) : EpoxyModelWithHolder<ExpandableInfoModel.ExpandableInfoHolder>() {

    override fun getDefaultLayout(): Int = R.layout.lq_expandable_info_item

    override fun createNewHolder(parent: ViewParent) = ExpandableInfoHolder()

    /**
     * Views are removed from the last index down, so earlier indices stay valid. With 3 children,
     * index 2 goes first, then index 1, and only child 0 is left.
     */
    override fun bind(holder: ExpandableInfoHolder) {

        // Keep the first child and drop any previously added info views
        for (i in holder.expandableRow.childCount - 1 downTo 1) {
            holder.expandableRow.removeView(holder.expandableRow[i])
        }

        if (expanded) {
            // A new view is created on each expanded bind, so nothing from an earlier bind is
            // reused.
            holder.expandableRow.addView(infoViewProvider.createView(holder.context, holder.expandableRow))
        }

        // The arrow sits at 0° when expanded and is turned 180° when collapsed.
        holder.iconArrow.rotation = if (expanded) 0f else 180f
        holder.tvHeader.setText(headerTextRes)
        holder.headerIcon.setImageResource(textRes)
        holder.fixedHeader.setOnClickListener {
            onExpandCollapseClicked()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandableInfoModel) return false
        if (!super.equals(other)) return false

        if (headerTextRes != other.headerTextRes) return false
        if (textRes != other.textRes) return false
        if (expanded != other.expanded) return false
        // infoViewProvider is compared with its own equals, which is reference identity unless the
        // provider overrides it.
        if (infoViewProvider != other.infoViewProvider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + headerTextRes
        result = 31 * result + textRes
        result = 31 * result + expanded.hashCode()
        result = 31 * result + infoViewProvider.hashCode()
        return result
    }

    /**
     * Each view is looked up once on first access; requireViewById throws if the id is missing
     * from the layout.
     */
    class ExpandableInfoHolder : BaseEpoxyHolder() {
        val fixedHeader by lazy { view.requireViewById<ConstraintLayout>(R.id.fixedHeader) }
        val headerIcon by lazy { view.requireViewById<ImageView>(R.id.headerIcon) }
        val tvHeader by lazy { view.requireViewById<TextView>(R.id.tvHeader) }
        val expandableRow by lazy { view.requireViewById<LinearLayout>(R.id.expandableRow) }
        val iconArrow by lazy { view.requireViewById<ImageView>(R.id.iconArrow) }
    }

    /**
     * Implementations build the content added below the header; the target LinearLayout is passed
     * in but not attached by this call.
     */
    interface InfoViewProvider {
        fun createView(context: Context, layout: LinearLayout): View
    }

}

/*
 * Renders a collapsible section: a fixed header with icon, title and arrow, and beneath it an info
 * view that a provider builds on each expanded bind. The model never changes its own isExpanded,
 * so the row changes only when a model with a different value is bound.
 */
package com.gardarel.listings.questionnaire.rows

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.utils.rotateAnimation
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQExpandableInfoEpoxyHolder(
    @DrawableRes
    val iconRes: Int,
    @StringRes
    val titleRes: Int,
    val infoViewProvider: InfoViewProvider,
    val isExpanded: Boolean = true,
    val onExpandCollapseClicked: (() -> Unit)
) : EpoxyModelWithHolder<LQExpandableInfoEpoxyHolder.ViewHolder>() {

    interface InfoViewProvider {
        fun getInfoView(context: Context, parentView: ViewGroup): View
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        with(holder) {
            // remove old children, keeping the first one
            for (i in expandableRow.childCount - 1 downTo 1)
                expandableRow.removeView(expandableRow[i])

            if (isExpanded) {
                // A fresh view is built for every expanded bind, and expandableRow is passed as
                // its parent.
                val child = infoViewProvider.getInfoView(holder.view.context, expandableRow)
                expandableRow.addView(child)
            }

            // 0° means expanded and 180° collapsed, the same angles the click animation ends on
            // for the flipped state.
            iconArrow.rotation = if (isExpanded) 0f else 180f
            tvHeader.setText(titleRes)
            headerIcon.setImageResource(iconRes)
            fixedHeader.setOnClickListener {
                // Animates toward the opposite state, e.g. expanded goes from 0° to 180°, before
                // the callback runs.
                if (isExpanded) iconArrow.rotateAnimation(0f, 180f)
                else iconArrow.rotateAnimation(180f, 0f)

                onExpandCollapseClicked()
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.lq_expandable_info_item

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    /**
     * onExpandCollapseClicked isn't compared, so a new lambda alone doesn't make Epoxy rebind;
     * infoViewProvider is compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LQExpandableInfoEpoxyHolder) return false
        if (!super.equals(other)) return false

        if (titleRes != other.titleRes) return false
        if (iconRes != other.iconRes) return false
        if (isExpanded != other.isExpanded) return false
        if (infoViewProvider != other.infoViewProvider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + titleRes
        result = 31 * result + iconRes
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + infoViewProvider.hashCode()
        return result
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val fixedHeader: ConstraintLayout by bind(R.id.fixedHeader)
        val headerIcon: ImageView by bind(R.id.headerIcon)
        val tvHeader: TextView by bind(R.id.tvHeader)
        val iconArrow: ImageView by bind(R.id.iconArrow)
        val expandableRow: LinearLayout by bind(R.id.expandableRow)
    }
}

/*
 * Epoxy model for a row with a title, an optional sub label and a value, plus optional text colors
 * and a corner background. bind writes the texts through a lazily created RowTitleValueBinding. It
 * then applies each non-null color through toColorInt with the holder's context, and sets the
 * container background last when a CornerConfiguration is given.
 */
package com.gardarel.utils.ui.epoxy

import android.view.ViewParent
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R
import com.gardarel.utils.databinding.RowTitleValueBinding
import com.gardarel.utils.toColorInt
import com.gardarel.utils.ui.setViewBackgroundWithoutResettingPadding

/**
 * Row with a title, an optional sub label and a value; colors are resource ids.
 */
class SimpleTitleValueEpoxyModel(
        private val title: String,
        private val subTitle: String?,
        private val value: String?,
        private val titleColor: Int? = R.color.colorPrimaryText,
        private val subTitleColor: Int? = R.color.colorPrimaryText,
        private val valueTextColor: Int? = R.color.colorPrimaryText,
        private val cornerConfiguration: CornerConfiguration? = null,
    ) : EpoxyModelWithHolder<SimpleTitleValueEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.row_title_value
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder.binding) {
            tvTitle.text = title
            // A null or empty subTitle hides the sub label, and the text is still assigned either
            // way.
            tvSubLabel.isVisible = !subTitle.isNullOrEmpty()
            tvSubLabel.text = subTitle
            tvValue.text = value

            // Each color defaults to colorPrimaryText. Passing null skips the call, so the view
            // keeps its current color.
            titleColor?.let { color ->
                tvTitle.setTextColor(color.toColorInt(holder.context))
            }

            subTitleColor?.let { color ->
                tvSubLabel.setTextColor(color.toColorInt(holder.context))
            }

            valueTextColor?.let { color ->
                tvValue.setTextColor(color.toColorInt(holder.context))
            }

            cornerConfiguration?.let { cornerConfiguration ->
                val cornerBackground = cornerConfiguration.backgroundRes

                // The configuration's backgroundRes is applied to the container. With a null
                // cornerConfiguration this bind leaves the background untouched.
                holder.binding.container.setViewBackgroundWithoutResettingPadding(
                        cornerBackground
                )
            }
        }
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val binding: RowTitleValueBinding by lazy { RowTitleValueBinding.bind(view) }
    }
}

/*
 * Epoxy model for a button with a label, an optional icon and a click callback. Bind writes the
 * label, applies the icon only when its resource resolves to a drawable, and routes clicks to the
 * lambda. Equality and hashing use only the label and the icon id, so models that differ only in
 * their callback are treated as the same.
 */
package com.gardarel.utils.ui.epoxy

import android.view.ViewParent
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R
import com.gardarel.utils.databinding.LayoutDefaultButtonEpoxyModelBinding
import com.gardarel.utils.toDrawable

class DefaultButtonEpoxyModel(
    val headerText: String,
    @DrawableRes val iconRes: Int? = null,
    val clickAction: () -> Unit
) : EpoxyModelWithHolder<DefaultButtonEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.layout_default_button_epoxy_model

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.binding.apply {
            btnAction.text = headerText
            // A null iconRes, or an id that toDrawable does not turn into a drawable, leaves the
            // button's icon as it was.
            iconRes?.let {
                val iconDrawable = it.toDrawable(root.context)
                if (iconDrawable != null) {
                    btnAction.icon = iconDrawable
                }
            }
            // The listener is replaced on every bind, so a click runs the lambda of the model that
            // was bound last.
            btnAction.setOnClickListener {
                clickAction.invoke()
            }
        }
    }

    override fun createNewHolder(viewParent: ViewParent) = ViewHolder()

    // The click action is left out of equality so a new lambda doesn't force a rebind
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as DefaultButtonEpoxyModel

        if (headerText != other.headerText) return false
        if (iconRes != other.iconRes) return false
        return true
    }

    /**
     * Hashes the same two fields as equals, with 0 for a missing icon, so models that differ only
     * in clickAction hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + headerText.hashCode()
        result = 31 * result + (iconRes?.hashCode() ?: 0)
        return result
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding: LayoutDefaultButtonEpoxyModelBinding by lazy {
            LayoutDefaultButtonEpoxyModelBinding.bind(view)
        }
    }
}

/*
 * Epoxy model for an empty-state screen: a fixed title, an optional icon loaded with Coil, and a
 * call-to-action button shown only when a click handler is given. The holder creates its view
 * binding lazily from the view set in bindView, which must run before bind.
 */
package ui.epoxy

import android.view.ViewParent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.utils.databinding.LayoutEmptyStateBinding

class EmptyStateEpoxyModel(
    @DrawableRes
    private val iconRes: Int?,
    @StringRes
    private val buttonTextRes: Int?,
    val onClick: (() -> Unit)?
) : EpoxyModelWithHolder<EmptyStateEpoxyModel.EmptyStateHolder>() {

    @StringRes
    val titleRes: Int = R.string.rentals_zero_state_title


    override fun bind(holder: EmptyStateHolder) {
        with(holder.binding) {
            title.setText(titleRes)
            // With a null iconRes no load is made, and the image view is left as it was.
            iconRes?.let { iconId ->
                image.load(iconId)
            }

            callToAction.apply {
                // A non-null onClick requires a non-null buttonTextRes, because the text is read
                // with !!.
                if (onClick != null) {
                    isVisible = true
                    setOnClickListener { onClick() }
                    setText(buttonTextRes!!)
                } else {
                    isVisible = false
                }
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.layout_empty_state


    override fun createNewHolder(parent: ViewParent): EmptyStateHolder {
        return EmptyStateHolder()
    }


    inner class EmptyStateHolder : BaseEpoxyHolder() {
        val binding: LayoutEmptyStateBinding by lazy {
            LayoutEmptyStateBinding.bind(view)
        }
    }
}

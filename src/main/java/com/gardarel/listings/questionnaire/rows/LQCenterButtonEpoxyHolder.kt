/*
 * Shows a centered button row whose label defaults to R.string.skip_for_now. bind sets the label
 * and sends clicks to onClickAction through UiHelper's throttling listener. The ViewHolder finds
 * the button by R.id.btnAction through KotlinEpoxyHolder's bind delegate. Equality and hash use
 * the superclass state and buttonTextRes only, so two models that differ only in onClickAction
 * compare equal.
 */
package com.gardarel.listings.questionnaire.rows

import android.view.ViewParent
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import com.gardarel.listings.R
import com.gardarel.utils.ui.UiHelper
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

/**
 * Epoxy holder class that binds to lq_center_button_row.xml layout,
 * used to set up the UI of the center button only
 */
class LQCenterButtonEpoxyHolder(
    @StringRes val buttonTextRes: Int = R.string.skip_for_now,
    val onClickAction: () -> Unit,
) : EpoxyModelWithHolder<LQCenterButtonEpoxyHolder.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.btnSkip.setText(buttonTextRes)
        with(UiHelper) {
            holder.btnSkip.setThrottlingClickListener {
                onClickAction.invoke()
            }
        }
    }

    override fun getDefaultLayout() = R.layout.lq_center_button_row

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQCenterButtonEpoxyHolder

        // onClickAction is left out of this check, so only the label resource decides equality
        // here.
        if (buttonTextRes != other.buttonTextRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + buttonTextRes
        return result
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val btnSkip by bind<MaterialButton>(R.id.btnAction)
    }
}

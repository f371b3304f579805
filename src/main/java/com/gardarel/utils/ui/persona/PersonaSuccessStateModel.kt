/*
 * Epoxy model for the success screen of a verification flow. Its single action button is shown
 * only when a click callback is given, and the button's label comes from a string resource that
 * defaults to next.
 */
package com.gardarel.utils.ui.persona

import android.view.View
import android.view.ViewParent
import android.widget.Button
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class PersonaSuccessStateModel(
    private val actionButtonTextResId: Int = R.string.next,
    private val actionButtonClick: (() -> Unit)? = null,
) : EpoxyModelWithHolder<PersonaSuccessStateModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.view.resources
        // A null callback hides the button entirely instead of leaving a button that does nothing.
        holder.btnAction.visibility = if (actionButtonClick != null) View.VISIBLE else View.GONE

        // The text and listener are set even when the button is hidden. The safe call makes a
        // click do nothing when no callback exists.
        holder.btnAction.setText(actionButtonTextResId)
        holder.btnAction.setOnClickListener {
            actionButtonClick?.invoke()
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.layout_persona_success
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val btnAction: Button by bind(R.id.btnAction)
    }
}

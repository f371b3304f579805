/*
 * Epoxy model for the starting screen of a verification flow. It inflates layout_persona_initial,
 * sets the title from a string resource, and sends the start button's clicks to the callback
 * passed in.
 */
package com.gardarel.utils.ui.persona

import android.view.ViewParent
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class PersonaInitialStateModel(
    private val onStartVerificationClick: () -> Unit,
) : EpoxyModelWithHolder<PersonaInitialStateModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.tvTitle.setText(R.string.persona_title_text)

        // The listener is set again on every bind, so a recycled view calls this model's callback
        // and not a previous one's.
        holder.btnStartVerification.setOnClickListener {
            onStartVerificationClick.invoke()
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.layout_persona_initial
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    /**
     * The holder is created empty. Its views come from the bind delegates, by id, in the inflated
     * layout.
     */
    class ViewHolder : KotlinEpoxyHolder() {
        val tvTitle: TextView by bind(R.id.tvTitle)
        val tvBody: TextView by bind(R.id.tvBody)
        val btnStartVerification: Button by bind(R.id.btnStartVerification)
    }
}

/*
 * Shows a retry row with an optional message and a button, and calls onClickAction when the button
 * is tapped.
 */
package com.gardarel.listings.questionnaire.rows

import android.view.ViewParent
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQRetryEpoxyHolder(
    val message: String? = null,
    val onClickAction: () -> Unit
) : EpoxyModelWithHolder<LQRetryEpoxyHolder.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)


        // Setting the text even when message is null clears any text a reused view kept from an
        // earlier bind.
        holder.tvMessage.setText(message)
        // Hides the message when it is null, empty or only whitespace, e.g. "  ".
        holder.tvMessage.isVisible = !message.isNullOrBlank()
        // The listener is set again on each bind, so a reused holder calls the current model's
        // action.
        holder.btnRetry.setOnClickListener {
            onClickAction.invoke()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.lq_retry_row

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        val btnRetry: MaterialButton by bind(R.id.btnRetry)
        val tvMessage: TextView by bind(R.id.tvMessage)
    }
}

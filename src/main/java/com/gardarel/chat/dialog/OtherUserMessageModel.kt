/*
 * Epoxy model that shows a chat message from the other participant using
 * layout_other_user_message. It has the same shape as the current user's message model. The holder
 * resolves the content text, the spacer and the tail views lazily on first access by bind. bind
 * sets the text and shows or hides the spacer and tail from the item's bubble configuration.
 */
package com.gardarel.chat.dialog

import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.legacy.widget.Space
import androidx.viewbinding.ViewBindings
import cl.OtherUserMessageBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.chat.dialog.ChatListItem.MessageItem.OtherUserMessage
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

/**
 * The model takes only the other user's message type, so its fields are read directly inside bind.
 */
class OtherUserMessageModel(val item: OtherUserMessage) : EpoxyModelWithHolder<OtherUserMessageModel.OtherUserMessageHolder>() {
    override fun getDefaultLayout() = R.layout.layout_other_user_message
    override fun createNewHolder(parent: ViewParent): OtherUserMessageHolder {
        return OtherUserMessageHolder()
    }
    
    /**
     * Every bind overwrites text and both visibilities, so a recycled holder keeps no state from
     * an earlier item.
     */
    override fun bind(holder: OtherUserMessageHolder) {

        holder.views.apply {
            with(item) {
                // Qualified with this@apply so that content refers to the binding's text view,
                // even though item is the innermost receiver here.
                this@apply.content.text = otherMessageContent
                val configuration = bubbleConfiguration
                // When the configuration is null, both flags count as false, so the space and the
                // tail are hidden.
                firstInSequenceSpace.visibility =
                    if (configuration?.showFirstInSequenceSpace == true) View.VISIBLE else View.GONE
                sequenceTail.visibility = if (configuration?.showSequenceTail == true) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Inner class, so each holder keeps a reference to its creating model.
     */
    inner class OtherUserMessageHolder : BaseEpoxyHolder() {
        // Fails with the name of the first required view that is missing.
        val views: OtherUserMessageBinding by lazy {
            val view = this.view
            // missingId moves ahead of each lookup, so the thrown message names the first view
            // that is absent.
            var missingId = R.id.content
            val content = ViewBindings.findChildViewById<TextView>(view, R.id.content)
            if (content != null) {
                missingId = R.id.firstInSequenceSpace
                val firstInSequenceSpace = ViewBindings.findChildViewById<Space>(view, R.id.firstInSequenceSpace)
                if (firstInSequenceSpace != null) {
                    missingId = R.id.guideline_vert
                    // The guideline is only required to exist; it is not kept in the binding.
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_vert) != null) {
                        missingId = R.id.sequenceTail
                        val sequenceTail = ViewBindings.findChildViewById<ImageView>(view, R.id.sequenceTail)
                        if (sequenceTail != null) {
                            // The root cast is done only after all children are found, unlike the
                            // current user's model, where it comes first.
                            return@lazy OtherUserMessageBinding(
                                view as ConstraintLayout,
                                content,
                                firstInSequenceSpace,
                                sequenceTail,
                            )
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}

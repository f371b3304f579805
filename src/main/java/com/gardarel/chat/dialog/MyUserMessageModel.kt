/*
 * Epoxy model that shows one of the current user's chat messages using layout_my_user_message. The
 * holder looks up the required child views lazily, the first time bind touches them, so a rebound
 * holder reuses the same binding. bind then copies the item's text and its bubble flags onto those
 * views.
 */
package com.gardarel.chat.dialog

import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.legacy.widget.Space
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import cl.MyUserMessageBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

/**
 * Display depends only on the item's content and bubble settings.
 */
class MyUserMessageModel(val item: ChatListItem.MessageItem) : EpoxyModelWithHolder<MyUserMessageModel.MyUserMessageHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.layout_my_user_message
    }

    /**
     * Inner class, so each holder keeps a reference to the model that created it.
     */
    inner class MyUserMessageHolder : BaseEpoxyHolder() {

        // Fails with the name of the first required view that is missing.
        val views: MyUserMessageBinding by lazy {
            val view = this.view
            // The cast throws ClassCastException before any child lookup if the root is not a
            // ConstraintLayout.
            val layout = view as ConstraintLayout
            // missingId is set just before each lookup so that, on failure, it names the view that
            // was not found.
            var missingId = R.id.content
            val content = ViewBindings.findChildViewById<TextView>(view, R.id.content)
            if (content != null) {
                missingId = R.id.firstInSequenceSpace
                val firstInSequenceSpace = ViewBindings.findChildViewById<Space>(view, R.id.firstInSequenceSpace)
                if (firstInSequenceSpace != null) {
                    missingId = R.id.guideline_vert
                    // The guideline only has to exist; it is not passed to the binding.
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_vert) != null) {
                        missingId = R.id.sequenceTail
                        val sequenceTail = ViewBindings.findChildViewById<ImageView>(view, R.id.sequenceTail)
                        if (sequenceTail != null) {
                            return@lazy MyUserMessageBinding(layout, content, firstInSequenceSpace, sequenceTail)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    override fun createNewHolder(parent: ViewParent): MyUserMessageHolder {
        return MyUserMessageHolder()
    }

    override fun bind(holder: MyUserMessageHolder) {

        holder.views.apply {
            val config = item.bubble
            // A null bubble config hides both the first-in-sequence space and the tail, because
            // comparing null to true gives false.
            firstInSequenceSpace.visibility = if (config?.showFirstInSequenceSpace == true) View.VISIBLE else View.GONE
            sequenceTail.visibility = if (config?.showSequenceTail == true) View.VISIBLE else View.GONE

            val messageContent = item.content
            messageContent.also {
                content.text = messageContent
            }

        }
    }

}

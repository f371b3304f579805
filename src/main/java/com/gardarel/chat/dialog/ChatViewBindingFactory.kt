/*
 * Builds a SendingMessageBinding from the holder's inflated view by looking up its required
 * children one at a time. The first missing child ends the lookup with an exception naming its
 * resource.
 */
package com.gardarel.chat.dialog

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import bindings.SendingMessageBinding
import com.google.android.material.textview.MaterialTextView
import com.gardarel.js.R

fun SendingMessageModel.SendingMessageHolder.ChatViewBindingFactory(): SendingMessageBinding {
    // The root is captured before the local named view below shadows the holder's view property.
    val rootView = view
    // id is reassigned before each lookup so that, on failure, it still holds the id that was not
    // found.
    var id = R.id.content
    val view = ViewBindings.findChildViewById<TextView>(rootView, id)
    if (view != null) {
        id = R.id.guideline_vert
        val view2 = ViewBindings.findChildViewById<Guideline>(rootView, id)
        if (view2 != null) {
            id = R.id.retryIcon
            val view3 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
            if (view3 != null) {
                id = R.id.tvFailureAck
                val view4 = ViewBindings.findChildViewById<MaterialTextView>(rootView, id)
                if (view4 != null) {
                    // The root must be a ConstraintLayout or this cast throws. The guideline is
                    // only checked to exist and is not passed on.
                    return SendingMessageBinding(rootView as ConstraintLayout, view, view3, view4)
                }
            }
        }
    }
    throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
}

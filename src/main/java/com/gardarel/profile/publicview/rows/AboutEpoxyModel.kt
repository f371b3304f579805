/*
 * Renders a public profile about row. bind copies the bio into the summary text, shows or hides
 * the message button and response time from the row's flags, and wires the button to the supplied
 * callback. Epoxy inflates the layout from getDefaultLayout, creates the ViewHolder whose views
 * are looked up by id, and then calls bind.
 */
package com.gardarel.profile.publicview.rows

import android.view.ViewParent
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import com.gardarel.profile.R
import com.gardarel.profile.publicview.PublicProfileItem
import com.gardarel.utils.textOrGone
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class AboutEpoxyModel(
    private val item: PublicProfileItem.AboutRow,
    private val onMessageClick: () -> Unit
) : EpoxyModelWithHolder<AboutEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.tvSummary.textOrGone(item.bio)

        holder.btnMessage.isVisible = item.showMessageButton
        // The response time is visible only when the button is shown and there is text to show.
        // For example, showMessageButton true with a null responseTimeText leaves the button
        // visible and the time gone.
        holder.tvResponseTime.isVisible =
            item.showMessageButton && item.responseTimeText != null

        if (item.showMessageButton) {
            holder.tvResponseTime.text = item.responseTimeText
            // The text and the click listener are assigned only inside this branch. The listener
            // calls onMessageClick with no arguments.
            holder.btnMessage.setOnClickListener { onMessageClick() }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.public_profile_about_row
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val tvSummary: TextView by bind(R.id.tvSummary)
        val btnMessage: MaterialButton by bind(R.id.btnMessage)
        val tvResponseTime: TextView by bind(R.id.tvResponseTime)
    }
}

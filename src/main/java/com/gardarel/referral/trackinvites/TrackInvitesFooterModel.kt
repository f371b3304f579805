/*
 * Epoxy model for the list footer: it sends clicks on the rules button to the given callback, and
 * it shows the fulfilled disclaimer only when at least one invite exists.
 */
package com.gardarel.referral.trackinvites

import android.view.View
import android.view.ViewParent
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.referral.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class TrackInvitesFooterModel(
  private val noInvitesSent: Boolean,
  private val onRulesAndConditionsClick: () -> Unit
) : EpoxyModelWithHolder<TrackInvitesFooterModel.ViewHolder>() {

  override fun getDefaultLayout(): Int = R.layout.track_invites_footer

  override fun createNewHolder(parent: ViewParent) = ViewHolder()

  override fun bind(holder: ViewHolder) {
    super.bind(holder)

    // The listener is set again on each bind, so a recycled view calls this model's callback
    // rather than a previous one.
    holder.rulesButton.setOnClickListener { onRulesAndConditionsClick() }

    // GONE removes the disclaimer's space entirely when the invite list was empty.
    holder.fulfilledDisclaimer.visibility = if (noInvitesSent) View.GONE else View.VISIBLE
  }

  class ViewHolder : KotlinEpoxyHolder() {
    val rulesButton by bind<Button>(R.id.rules_and_conditions_button)
    val fulfilledDisclaimer by bind<TextView>(R.id.fulfilled_disclaimer)
  }
}

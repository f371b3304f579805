package app.referral.di

import android.view.View
import android.view.ViewParent
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

public class TrackInvitesFooterModel(
  val onRulesClick: () -> Unit,
  private val hideDisclaimer: Boolean,
) : EpoxyModelWithHolder<TrackInvitesFooterModel.TrackInvitesFooterHolder>() {
  override fun getDefaultLayout(): Int = R.layout.track_invites_footer

  override fun createNewHolder(parent: ViewParent): TrackInvitesFooterHolder = TrackInvitesFooterHolder()

  override fun bind(holder: TrackInvitesFooterHolder) {
    // The listener is replaced on every bind, so only the latest callback fires.
    holder.rulesButton.setOnClickListener { onRulesClick() }
    // The disclaimer is hidden when hideDisclaimer is true; otherwise it is made visible,
    // so a recycled view does not keep an earlier hidden state.
    holder.fulfilledDisclaimer.visibility = if (hideDisclaimer) View.GONE else View.VISIBLE
  }

  public class TrackInvitesFooterHolder : BaseEpoxyHolder() {
    public val rulesButton: Button by bindView<Button>(R.id.rules_and_conditions_button)
    public val fulfilledDisclaimer: TextView by bindView<TextView>(R.id.fulfilled_disclaimer)
  }
}

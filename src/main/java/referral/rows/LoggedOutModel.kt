/*
 * Epoxy row with two clickable views that forward to the screen delegate: the create-account
 * button calls openContacts and the learn-who-we-are text calls openInviteOptions. The holder
 * resolves both views by id through bindView.
 */
package referral.rows

import rows.ReferralScreenInterface
import android.view.ViewParent
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class LoggedOutModel(val clickDelegate: ReferralScreenInterface) : EpoxyModelWithHolder<LoggedOutModel.LoggedOutHolder>() {
  override fun getDefaultLayout() = R.layout.logged_out_row

  override fun createNewHolder(parent: ViewParent): LoggedOutHolder = LoggedOutHolder()

  class LoggedOutHolder : BaseEpoxyHolder() {
    val createAccount by bindView<Button>(R.id.create_account_button)
    val learnWhoWeAre by bindView<TextView>(R.id.learn_who_we_are)
  }

  override fun bind(holder: LoggedOutHolder) {
    holder.createAccount.setOnClickListener {
      clickDelegate.openContacts()
    }
    holder.learnWhoWeAre.setOnClickListener {
      clickDelegate.openInviteOptions()
    }
  }
}

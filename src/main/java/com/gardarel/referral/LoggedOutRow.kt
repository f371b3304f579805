/*
 * Epoxy model for the row shown to a logged-out user, with a create-account button and a
 * learn-who-we-are link. Each bind sets new click listeners that forward to this model's click
 * delegate, so a recycled view always calls the delegate of the model currently bound to it.
 */
package com.gardarel.referral

import android.view.ViewParent
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LoggedOutRow(private val clickDelegate: ReferralScreenInterface) : EpoxyModelWithHolder<LoggedOutRow.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.createAccount.setOnClickListener {
            clickDelegate.createAccount()
        }

        holder.learnWhoWeAre.setOnClickListener {
            clickDelegate.learnWhoWeAre()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.logged_out_row

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        val createAccount: Button by bind(R.id.create_account_button)
        val learnWhoWeAre: TextView by bind(R.id.learn_who_we_are)
    }
}

/*
 * Epoxy row for an InitiateConnectionState that shows the connect account button.
 */
package com.gardarel.earnings.connectbank

import android.view.ViewParent
import android.widget.Button
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.earnings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class InitiateConnectionEpoxyModel(
    private val item: ConnectBankItem.InitiateConnectionState,
    private val onConnectBankClicked: (String) -> Unit
) : EpoxyModelWithHolder<InitiateConnectionEpoxyModel.ViewHolder>() {
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.view.resources
        // Passes the stored Stripe URL to the caller's click handler; the handler is set again on
        // every bind.
        holder.btnConnectAccount.setOnClickListener { onConnectBankClicked(item.stripeUrl) }
    }

    override fun getDefaultLayout(): Int = R.layout.layout_initiate_connection

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        // Bound lazily from the layout_initiate_connection view.
        val btnConnectAccount: Button by bind(R.id.btnConnectAccount)
    }
}

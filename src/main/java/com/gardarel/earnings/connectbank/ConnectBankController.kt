/*
 * Turns a list of ConnectBankItem values into Epoxy models and forwards each model's click URL to
 * the delegate given at construction.
 */
package com.gardarel.earnings.connectbank

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.utils.exhaustive

class ConnectBankController(private val clickDelegate: ConnectBankClickDelegate) :
    TypedEpoxyController<List<ConnectBankItem>>() {

  override fun buildModels(data: List<ConnectBankItem>?) {
    // A null list builds no models. InitiateConnectionState is the only case handled.
    data?.forEach {
      when (it) {
        is ConnectBankItem.InitiateConnectionState -> {
          InitiateConnectionEpoxyModel(it) { stripeUrl: String ->
            clickDelegate.onConnectBankClicked(stripeUrl)
          }.id("initiateConnection")
              .addTo(this)
        }
      }.exhaustive
    }
  }
}

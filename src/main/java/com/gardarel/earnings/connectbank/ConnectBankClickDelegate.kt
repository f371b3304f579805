/*
 * Lets the bank list report a click, with its Stripe URL, to the host screen.
 */
package com.gardarel.earnings.connectbank

interface ConnectBankClickDelegate {
  fun onConnectBankClicked(stripeUrl: String)
}

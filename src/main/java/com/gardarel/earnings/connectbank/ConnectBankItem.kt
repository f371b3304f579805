/*
 * Sealed set of list rows for the bank connection screen.
 */
package com.gardarel.earnings.connectbank

sealed class ConnectBankItem { data class InitiateConnectionState(val stripeUrl: String): ConnectBankItem() }

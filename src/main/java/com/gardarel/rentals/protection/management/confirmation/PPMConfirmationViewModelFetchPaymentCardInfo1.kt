/*
 * Runs paymentCard through markLoading, then replaces it with whatever resource fetchPaymentCard
 * returns.
 */
package com.gardarel.rentals.protection.management.confirmation

import com.gardarel.authentication.authprovider.AuthProviderHelper

internal suspend fun PPMConfirmationViewModel.fetchPaymentCardInfo() {
    AuthProviderHelper.markLoading(null, paymentCard)
    paymentCard.value = paymentCardRepository.fetchPaymentCard()
}

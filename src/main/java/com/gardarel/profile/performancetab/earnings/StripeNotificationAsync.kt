/*
 * Forwards the force flag unchanged to the view model's loadStripeNotification.
 */
package com.gardarel.profile.performancetab.earnings

private suspend fun EarningsPageViewModel.stripeNotificationAsync(force: Boolean) = loadStripeNotification(force)

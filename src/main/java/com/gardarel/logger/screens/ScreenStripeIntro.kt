/*
 * Singleton Screen with text "stripe intro", filed under ProfileScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenStripeIntro: Screen("stripe intro", ProfileScreenGroup)

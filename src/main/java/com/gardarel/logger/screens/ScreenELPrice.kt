/*
 * Singleton screen named "edit listing price", placed in EditListingScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenELPrice: Screen("edit listing price", EditListingScreenGroup)

/*
 * Singleton screen named "edit listing address", placed in EditListingScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenELAddress: Screen("edit listing address", EditListingScreenGroup)

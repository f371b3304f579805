/*
 * Singleton screen named "edit listing title", placed in EditListingScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenELTitle: Screen("edit listing title", EditListingScreenGroup)

/*
 * Singleton screen named "edit listing type", placed in EditListingScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenELSpaceType: Screen("edit listing type", EditListingScreenGroup)

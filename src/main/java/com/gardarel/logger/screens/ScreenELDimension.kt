/*
 * Singleton screen named "edit listing dimension", placed in EditListingScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenELDimension: Screen("edit listing dimension", EditListingScreenGroup)

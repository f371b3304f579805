/*
 * Singleton screen named "edit listing features", placed in EditListingScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenELFeatures: Screen("edit listing features", EditListingScreenGroup)

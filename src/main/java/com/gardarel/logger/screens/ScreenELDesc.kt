/*
 * Singleton screen named "edit listing desc", placed in EditListingScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenELDesc: Screen("edit listing desc", EditListingScreenGroup)

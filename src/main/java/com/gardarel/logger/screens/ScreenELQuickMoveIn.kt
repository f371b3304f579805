/*
 * Singleton screen named "edit quick move in", placed in EditListingScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenELQuickMoveIn: Screen("edit quick move in", EditListingScreenGroup)

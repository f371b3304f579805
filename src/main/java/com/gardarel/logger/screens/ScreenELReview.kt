/*
 * Singleton screen named "edit listing review", placed in EditListingScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenELReview: Screen("edit listing review", EditListingScreenGroup)

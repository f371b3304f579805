/*
 * Singleton screen named "edit listing can store vehicle", in EditListingScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenELCanStoreVehicle: Screen("edit listing can store vehicle", EditListingScreenGroup)

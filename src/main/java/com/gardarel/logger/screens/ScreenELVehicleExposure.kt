/*
 * Singleton screen named "edit listing vehicle exposure", in EditListingScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenELVehicleExposure: Screen("edit listing vehicle exposure", EditListingScreenGroup)

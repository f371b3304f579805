/*
 * Singleton screen named "edit listing first month discount", in EditListingScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenELFirstMonthDiscount: Screen("edit listing first month discount", EditListingScreenGroup)

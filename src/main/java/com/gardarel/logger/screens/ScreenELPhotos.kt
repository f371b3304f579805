/*
 * Singleton screen named "edit listing photos", placed in EditListingScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenELPhotos: Screen("edit listing photos", EditListingScreenGroup)

/*
 * Singleton screen named "edit listing access frequency", in EditListingScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenELAccess: Screen("edit listing access frequency", EditListingScreenGroup)

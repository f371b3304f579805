/*
 * Singleton screen named "edit listing deactivation reason", in EditListingScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenELDeactivationReason: Screen("edit listing deactivation reason", EditListingScreenGroup)

/*
 * Singleton screen named "duplicate listing from", placed in ListingsScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenDuplicateListingFrom: Screen("duplicate listing from", ListingsScreenGroup)

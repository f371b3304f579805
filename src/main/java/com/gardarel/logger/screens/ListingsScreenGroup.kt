/*
 * Single shared "listings" group, used here by ScreenAllDeactivatedListings.
 */
package com.gardarel.logger.screens

object ListingsScreenGroup :
    ScreenGroup(screenGroupName = "listings")

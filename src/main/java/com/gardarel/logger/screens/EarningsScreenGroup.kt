/*
 * Declares one shared ScreenGroup instance named "earnings" for reuse.
 */
package com.gardarel.logger.screens

object EarningsScreenGroup :
    ScreenGroup(screenGroupName = "earnings")

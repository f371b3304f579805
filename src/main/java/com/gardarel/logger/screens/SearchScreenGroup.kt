/*
 * ScreenGroup "search", shared by ScreenSearch, ScreenSearchResults and ScreenSizeGuide.
 */
package com.gardarel.logger.screens

object SearchScreenGroup: ScreenGroup("search")

/*
 * Singleton Screen with text "search results", filed under SearchScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenSearchResults: Screen("search results", SearchScreenGroup)

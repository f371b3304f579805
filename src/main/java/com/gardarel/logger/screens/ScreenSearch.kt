/*
 * Singleton Screen with text "search", filed under SearchScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenSearch: Screen("search", SearchScreenGroup)

/*
 * Screen whose text embeds position, so position 2 gives "search size guide 2".
 */
package com.gardarel.logger.screens

data class ScreenSizeGuide(val position: Int) : Screen("search size guide $position", SearchScreenGroup)

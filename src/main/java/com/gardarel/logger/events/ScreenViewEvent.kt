/*
 * Turns a screen into a View event whose noun is built from the screen group's name.
 */
package com.gardarel.logger.events

import com.gardarel.logger.AnalyticsEvent
import com.gardarel.logger.EventVerb
import com.gardarel.logger.screens.Screen

class ScreenViewEvent(screen: Screen) : AnalyticsEvent(
    EventVerb.View,
    "a ${screen.screenGroup.screenGroupName} screen"
) {
    /**
     * When maps are joined with plus, later maps win on a key clash. Group properties override the
     * screen's own, and the screen name always sets the "screen" key.
     */
    override var properties: Map<String, String> =
        screen.properties + screen.screenGroup.properties + mapOf("screen" to screen.screenName)
}

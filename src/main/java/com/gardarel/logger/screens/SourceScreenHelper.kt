package com.gardarel.logger.screens

/**
 * Helper class to keep track of how user got to a particular screen
 */
class SourceScreenHelper {
    var sourceScreen: Screen? = null
        private set
    var sourceComponent: String? = null

    /**
     * sourceScreen can only be set here; the component is cleared so one from the previous screen
     * isn't attributed to the next.
     */
    fun onNewScreenViewRecorded(screen: Screen) {
        sourceScreen = screen
        sourceComponent = null
    }
}

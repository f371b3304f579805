/*
 * Screen per slide, named from its position: position 3 gives "host onboarding slide 3".
 */
package com.gardarel.logger.screens

data class ScreenHOSlide(
    val position: Int
): Screen("host onboarding slide $position", HostOnboardingScreenGroup)

/*
 * Declares the single shared "auth" group, used by ScreenChooseExperience and
 * ScreenAuthProviderScreen.
 */
package com.gardarel.logger.screens

object AuthScreenGroup :
    ScreenGroup(screenGroupName = "auth")

/*
 * Single shared "profile" group, used here by ScreenChangePassword.
 */
package com.gardarel.logger.screens

object ProfileScreenGroup :
    ScreenGroup(screenGroupName = "profile")

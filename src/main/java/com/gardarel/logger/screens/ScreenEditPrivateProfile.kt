/*
 * Singleton screen named "edit private profile", placed in ProfileScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenEditPrivateProfile: Screen("edit private profile", ProfileScreenGroup)

/*
 * Singleton screen named "edit public profile", placed in ProfileScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenEditPublicProfile: Screen("edit public profile", ProfileScreenGroup)

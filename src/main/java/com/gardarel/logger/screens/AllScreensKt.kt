/*
 * Holds the version string that LCScreenGroup sends as versionNumber.
 */
@file:JvmName("AllScreensKt")

package com.gardarel.logger.screens

const val LCF_ANALYTICS_VERSION = "1.0"

/*
 * Exposes build metadata along with a mutable user role and cache-bypass flag for app
 * configuration.
 */
package com.gardarel.models

interface AppConfig {
    val BUILD_TYPE: String
    val APPLICATION_ID: String
    val VERSION_NAME: String
    val VERSION_CODE: Int
    var userRole: UserRole
    var byPassCache: Boolean
    val DEBUG: Boolean
    val SDK_INT: Int
}

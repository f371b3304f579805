/*
 * File-private string keys and values naming an auth type and device identifiers.
 */
package com.gardarel.repositories.network.auth

private const val AUTH_TYPE_KEY = "auth_type"
private const val AUTH_TYPE_FACEBOOK = "facebook"
private const val AUTH_TYPE_GOOGLE = "google"

private const val KOCHAVA_KEY = "kochava_device_id"
private const val ADID_KEY = "adid"

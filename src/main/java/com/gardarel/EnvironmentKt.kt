/*
 * Maps each Environment to Google credential string resources. The when expressions are exhaustive
 * over the sealed class, so any new environment needs a branch here.
 */
@file:JvmName("EnvironmentKt")

package com.gardarel

import android.content.Context
import android.content.res.Resources

import com.gardarel.repositories.R

fun getClientServerToken(context: Context, environment: Environment) = when (environment) {
    Environment.Staging -> context.getString(R.string.google_web_client_id_debug)
    Environment.Live -> context.getString(R.string.google_web_client_id)
}

/**
 * Both branches read the same resource, so the maps key does not vary by environment.
 */
fun Environment.getMapsApiKey(resources: Resources) = when (this) {
    Environment.Staging -> resources.getString(R.string.google_maps_api_key)
    Environment.Live -> resources.getString(R.string.google_maps_api_key)
}

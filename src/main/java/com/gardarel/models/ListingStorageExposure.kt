/*
 * Pairs a storage exposure parameter value with its label, description and icon resource.
 */
package com.gardarel.models

data class ListingStorageExposure(val paramValue: String, val label: String, val desc: String, val iconRes: Int)

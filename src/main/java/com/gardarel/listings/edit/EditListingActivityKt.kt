/*
 * Defines the intent extra key shared by the edit-listing activity.
 */
@file:JvmName("EditListingActivityKt")

package com.gardarel.listings.edit

const val LISTING = "listing"

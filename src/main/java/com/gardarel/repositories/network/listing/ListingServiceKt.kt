/*
 * Declares a file-private constant for the listings path.
 */
@file:JvmName("ListingServiceKt")

package com.gardarel.repositories.network.listing

private const val ENDPOINT = "/listings"

/*
 * Holds the listing-metadata path as a constant private to this file.
 */
package com.gardarel.repositories.network.metadatum

private const val ENDPOINT = "/listing_metadata"

/*
 * Declares a listing-metadata service interface with no members.
 */
package com.gardarel.repositories.network.metadatum

interface ListingMetadataService

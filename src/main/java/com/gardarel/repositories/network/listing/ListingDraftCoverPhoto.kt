package com.gardarel.repositories.network.listing

import com.gardarel.models.Photo

/**
 * The photo matching preferredPhotoId, else the first photo; null when the draft has none.
 */
fun ListingDraft.coverPhoto(): Photo? =
    photos?.firstOrNull { it.id == preferredPhotoId } ?: photos?.firstOrNull()

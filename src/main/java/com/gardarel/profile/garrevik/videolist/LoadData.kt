/*
 * Reloads the onboarding video list from the user repository while holding the view model's lock.
 */
package com.gardarel.profile.garrevik.videolist

import kotlinx.coroutines.sync.withLock

internal suspend fun GarreVikViewModel.loadData() = lock.withLock {
    // A null data field is stored as an empty list.
    videos.value = userRepo.getTurnOnVideoList().data.orEmpty()
}

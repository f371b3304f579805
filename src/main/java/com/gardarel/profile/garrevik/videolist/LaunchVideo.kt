/*
 * Exposes the view model's launchVideo as a bound function reference, so it can serve as a
 * video-click callback.
 */
package com.gardarel.profile.garrevik.videolist

import com.gardarel.models.OnboardingVideo

internal fun GarreVikViewModel.launchVideoReference(): (OnboardingVideo) -> Unit = ::launchVideo

package com.gardarel.profile.performancetab.reviews

internal fun ReviewsPageViewModel.loadData(
    loadFromFirstPage: Boolean,
    erasePreviousData: Boolean,
) {
    // Posted reviews load in every mode, before the host-only prompt section.
    loadPostedReviews(loadFromFirstPage, erasePreviousData)
    // The second section is only loaded in host mode.
    if (pageMode == ReviewsPageViewModel.PageMode.Host) {
        loadAvailableForPrompts(loadFromFirstPage, erasePreviousData)
    }
}

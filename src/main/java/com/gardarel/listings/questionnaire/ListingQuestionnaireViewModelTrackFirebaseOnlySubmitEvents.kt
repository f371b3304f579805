package com.gardarel.listings.questionnaire

import analytics.AnalyticsEvent
import com.gardarel.repositories.Success

/**
 * Sends Firebase-only analytics events for listing submission.
 *
 * The submitted event is only sent when every listing of the host is the submitted draft
 * and its ELTV could be loaded.
 */
internal suspend fun ListingQuestionnaireViewModel.trackFirebaseOnlySubmitEvents(
  draftId: Int
) {
  // Sent on every call, whatever the checks below find.
  analytics.track(AnalyticsEvent.LoadingEvent.SUBMIT)
  // A failed listings load counts as not first-time. An empty list counts as first-time, because
  // all() is true.
  val isFirstTimePublish =
    listingRepository.getListings(false, false)
      .valueOrNull()
      ?.let { listings ->
        listings.all { listing -> listing.id == draftId }
      }
      ?: false
  val eltvResult = listingRepository.getHostEltv(draftId)
  if (eltvResult is Success && isFirstTimePublish) {
    analytics.track(AnalyticsEvent.SubmittedEvent(eltvResult.data.eltv))
  }
}

/*
 * Lists the host quality actions, and each one carries a fixed key string.
 */
package com.gardarel.models

/**
 * Each key is its constant's name in lowercase, for example DOWNLOAD_APP to download_app.
 */
enum class HostQualityAction(val key: String) {
  DOWNLOAD_APP("download_app"),
  ENABLE_NOTIFICATIONS("enable_notifications"),
  ADJUST_NOTIFICATION_PREFERENCES("adjust_notification_preferences"),
  EDIT_RESTRICTIONS("edit_restrictions"),
  UPDATE_CALENDAR("update_calendar"),
  UPDATE_LISTING_DESCRIPTION("update_listing_description"),
  REVIEW_POSITIVE_RENTER_EXPERIENCE("review_positive_renter_experience"),
  REQUEST_REVIEWS("request_reviews"),
  LIFT_SUSPENSION("lift_suspension"),
}

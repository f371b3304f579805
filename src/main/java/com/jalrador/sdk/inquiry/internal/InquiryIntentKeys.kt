/*
 * Collects the constant string keys for inquiry values and a Status enum of inquiry outcomes. Code
 * that stores a value and code that reads it must use the same constant for the lookup to match.
 */
package com.jalrador.sdk.inquiry.internal

object InquiryIntentKeys {
  const val PERSONA_ACTIVITY_RESULT = "PERSONA_ACTIVITY_RESULT"
  const val TEMPLATE_ID = "TEMPLATE_ID_KEY"
  const val REFERENCE_ID = "REFERENCE_ID_KEY"
  const val ENVIRONMENT = "ENVIRONMENT_KEY"
  const val FIELDS_MAP = "FIELDS_MAP_KEY"
  const val ATTRIBUTES = "ATTRIBUTES"
  const val ACCESS_TOKEN = "ACCESS_TOKEN_KEY"
  const val INQUIRY_ID = "INQUIRY_ID_KEY"
  const val ACCOUNT_ID = "ACCOUNT_ID_KEY"
  const val THEME = "THEME_KEY"
  const val RELATIONSHIPS = "RELATIONSHIPS"
  const val NOTE = "NOTE_KEY"

  /**
   * Six outcomes: one success, one cancellation and four kinds of failure.
   */
  enum class Status {
    INQUIRY_SUCCESS,
    INQUIRY_CANCELED,
    INQUIRY_FAILED,
    INQUIRY_NETWORK_ERROR,
    INQUIRY_BAD_TEMPLATE_ID_ERROR,
    INQUIRY_UNKNOWN_ERROR
  }
}

/*
 * Holds deep-link query parameter names and braced path placeholders as constants;
 * RESERVATION_ID_KEY reuses the listing placeholder, so both substitute the same {listingId}
 * token.
 */
package com.gardarel.android.deeplink

const val PASSWORD_RESET_CODE_PARAM_KEY = "reset_code"
const val AUTH_DISPLAY_PARAM_KEY = "auth_display"
const val CUSTOMER_IO_LINK_ID_KEY = "customer_io_link_id"
const val EMAIL_VERIFICATION_CODE_PARAM_KEY = "code"
const val AUTH_DISPLAY_PARAM_FORGOT_PASSWORD = "ForgotPasswordCode"

const val LISTING_ID_KEY = "{listingId}"
const val USER_ID_KEY = "{userId}"
const val RESERVATION_ID_KEY = LISTING_ID_KEY

const val MY_USER_ID_KEY = "{myUserId}"
const val OTHER_USER_ID_KEY = "{otherUserId}"

const val DRAFT_PAGE_KEY = "{pageName}"

/*
 * Fixed values shared across the utils package and the wider app: unit conversions, photo and map
 * sizing, fade and scale levels, timing delays in milliseconds, display and selection limits, and
 * string keys sent with attributes or headers. DateHelper and DistanceCalculator read some of
 * them, and the rest are plain literals.
 */
package com.gardarel.utils

internal const val OPTIMAL_NUMBER_OF_LISTING_PHOTOS = 4
/**
 * Multiplying meters by this gives miles, so 1609 m × 0.000621371 ≈ 1.0 mile;
 * DistanceCalculator.metersToMiles does exactly this.
 */
internal const val MILES_IN_A_METER = 0.000621371f
internal const val REQUIRED_POSTAL_CODE_LENGTH = 5
internal const val MIN_SQ_FT_OF_LARGE_SPACE = 500
internal const val UPPER_DIM_OF_SMALLEST_VEHICLE_SPACE = 20
internal const val LOWER_DIM_OF_SMALLEST_VEHICLE_SPACE = 10
internal const val MAX_PICKED_PHOTO_WIDTH = 1024
/**
 * With the 1024 width this gives a ratio of about 0.736.
 */
internal const val MAX_PICKED_PHOTO_HEIGHT = 1392 // roughly 3 x 4
internal const val THUMBSIZE = 500
internal const val DEFAULT_MAP_ZOOM_LEVEL = 18f
internal const val ROTATION_0 = 0f
internal const val ROTATION_90 = 90f
internal const val ROTATION_180 = 180f
internal const val MILE_100 = 100
internal const val MILE_15 = 15
internal const val MILE_1 = 1
internal const val HEADING_NORTH = 0.0
internal const val HEADING_EAST = 90.0
internal const val HEADING_SOUTH = 180.0
internal const val HEADING_WEST = 270.0
internal const val ALPHA_1 = 1.0f
internal const val ALPHA_0 = 0.0f
internal const val ALPHA_03 = 0.3f
internal const val ALPHA_02 = 0.2f
/**
 * JPEG quality runs from 0 to 100, so 100 is the highest quality setting.
 */
internal const val JPEG_COMPRESS_QUALITY = 100
/**
 * Durations here and in the next lines are in milliseconds, since they are Long values that are
 * paired with THOUSAND_MILLI_SECONDS-style constants.
 */
internal const val STANDARD_ALERTER_DURATION = 1000L
internal const val MESSAGING_PHOTO_LOAD_ATTEMPT_INTERVAL = 1000L
internal const val INPUT_VALIDATION_DELAY = 2000L
internal const val LONG_ALERTER_DURATION = 5000L
internal const val COLUMN_SPAN_1 = 1
internal const val PHOTO_UPLOAD_COLUMN = 3
internal const val TAG = "NeighborAppTag"
internal const val REVIEW_CAROUSEL_WIDTH_PORTION = .8f
internal const val SINGLE_REVIEW_CAROUSEL_WIDTH_PORTION = .9f
internal const val REVIEW_CAROUSEL_MAX_LINES = 4
internal const val FEATURE_COLUMNS_IN_LD = 3
internal const val LISTING_DETAIL_BOUND_MAP_MARGIN = 0.15
internal const val MIN_LISTING_DESC_LINES = 5
internal const val MAX_LISTING_DETAIL_ZOOM = 14f
internal const val LQ_OPTIMAL_DESC_LENGTH = 140
internal const val PROGRESS_ZERO = 0
internal const val ANDROID_MONTH_OFFSET = 1
/**
 * Given in seconds; isInLast5Min multiplies it by THOUSAND_MILLI_SECONDS to get 300 × 1000 =
 * 300000 ms.
 */
internal const val SEC_IN_5_MIN = 300
/**
 * Given in seconds; isInLast1Min turns it into 60000 ms.
 */
internal const val SEC_IN_1_MIN = 60
internal const val RETRY_MESSAGE_PHOTO_ALPHA = 0.35f
internal const val UPLOADING_MESSAGE_PHOTO_ALPHA = 0.5f
internal const val FIVE_THOUSAND_MILLI_SECONDS = 5000L
internal const val THOUSAND_MILLI_SECONDS = 1000L
internal const val DAYS_30 = 30
internal const val MONTHS_IN_A_YEAR = 12
internal const val MONTHS_3 = 3
internal const val YEARS_1 = 1
internal const val MONTHS_1 = 1
internal const val DAYS_1 = 1
internal const val MAX_PRICE_LENGTH = 7
internal const val MAX_MESSAGING_PHOTO_LOAD_ATTEMPTS = 3
internal const val MAX_HD_UNREAD_MESSAGE_ITEMS = 3
internal const val MAX_HD_UPCOMING_PAYOUT_ITEMS = 5
internal const val MAX_HD_PENDING_RESERVATION_ITEMS = 3
internal const val MAX_SELECTION_OPTIONS = 6

internal const val CIO_DELIVERY_ID_KEY = "CIO-Delivery-ID"
internal const val SYSTEM_DARK_THEME_MIN_SDK = 29
/**
 * Pairs with NORMAL_PHOTO_SCALE and NORMAL_PHOTO_ALPHA: a dragged photo is drawn 15% larger at
 * half opacity, then goes back to 1.0 for both.
 */
internal const val DRAG_PHOTO_SCALE = 1.15f
internal const val DRAG_PHOTO_ALPHA = 0.5f
internal const val NORMAL_PHOTO_SCALE = 1.0f
internal const val NORMAL_PHOTO_ALPHA = 1.0f
internal const val DEBUG_LISTING_PRICE = 30
internal const val LQ_SCROLL_DELAY = 100L
internal const val LQ_ANIMATION_DELAY = 300L
internal const val LQ_ANIMATION_DURATION = 300L
internal const val REFERRAL_BONUS_50 = 50
internal const val REFERRAL_BONUS_300 = 300

internal const val SPLIT_ATTR_BUILD_NUMBER_KEY = "androidBuildNumber"
internal const val DEFAULT_SUPERHOST_LEVEL = 1
internal const val MIN_SUPERHOST_LEVEL = 4
internal const val SPLIT_ATTR_PLATFORM_KEY = "platform"
internal const val SPLIT_ATTR_PLATFORM_VALUE = "android"
internal const val CIO_DELIVERY_TOKEN_KEY = "CIO-Delivery-Token"
internal const val FACEBOOK_PERMISSION_EMAIL = "email"
internal const val FACEBOOK_PERMISSION_PROFILE = "public_profile"
/**
 * A 0.5 anchor is the midpoint of the marker image along an axis.
 */
internal const val MAP_MARKER_ANCHOR_HALF = 0.5f

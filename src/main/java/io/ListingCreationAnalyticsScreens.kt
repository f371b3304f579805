package io

/*
 * Listing-creation question screens for analytics. Each takes the unused screen-number argument of
 * its siblings (see ListingCreationAccessScreen) and reports its own fixed number in
 * ListingCreationGroup; the numbers are the ones the other listing-creation screens leave free.
 */

class TypeAnalytics(@Suppress("UNUSED_PARAMETER") unused: Int = 0) : Screen("type", ListingCreationGroup(2))

class QuantityAnalytics(@Suppress("UNUSED_PARAMETER") unused: Int = 0) : Screen("quantity", ListingCreationGroup(3))

class SizeAnalytics(@Suppress("UNUSED_PARAMETER") unused: Int = 0) : Screen("size", ListingCreationGroup(8))

class RestrictionsAnalytics(@Suppress("UNUSED_PARAMETER") unused: Int = 0) : Screen("restrictions", ListingCreationGroup(9))

class ValreBexAnalytics(@Suppress("UNUSED_PARAMETER") unused: Int = 0) : Screen("valreBex", ListingCreationGroup(11))

class PhotoReviewAnalytics(@Suppress("UNUSED_PARAMETER") unused: Int = 0) : Screen("reviewPhotos", ListingCreationGroup(17))

class ProfilePhotoAnalytics(@Suppress("UNUSED_PARAMETER") unused: Int = 0) : Screen("profilePhoto", ListingCreationGroup(18))

class PhotoHighlightEducationAnalytics(@Suppress("UNUSED_PARAMETER") unused: Int = 0) : Screen("highlightEducation", ListingCreationGroup(22))

class VehicleMapAnalytics(@Suppress("UNUSED_PARAMETER") unused: Int = 0) : Screen("vehicleMap", ListingCreationGroup(24))

package com.gardarel.rentals.rentalDetails

const val RESIDENTIAL_ACCOUNT = "residential"
/**
 * Pattern gives full weekday name, full month name and unpadded day of month, with no year.
 */
const val MOVE_IN_DATE_FORMAT = "EEEE, MMMM d"
const val FACILITY_ACCOUNT = "facility"

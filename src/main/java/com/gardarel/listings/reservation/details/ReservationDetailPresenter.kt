package com.gardarel.listings.reservation.details

/**
 * A limit on carriage returns, separate from the 200-character note limit below.
 */
const val MAX_CARRIAGE_RETURNS = 3

//limit the note to the first 200 chars
const val MAX_NOTE_LENGTH = 200

/*
 * Holds one Moshi instance, exposed unchanged through its public moshi property.
 */
package app.reservation.repository

import com.squareup.moshi.Moshi

class MoshiHolder(val moshi: Moshi)

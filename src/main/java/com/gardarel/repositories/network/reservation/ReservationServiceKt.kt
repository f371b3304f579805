/*
 * Holds the reservations path as a constant private to this file.
 */
package com.gardarel.repositories.network.reservation

private const val ENDPOINT = "/reservations"

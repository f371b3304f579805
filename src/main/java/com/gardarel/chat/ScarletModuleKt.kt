/*
 * Holds the five-second delay that ScarletModule uses as both the base and the cap of socket
 * reconnect backoff.
 */
package com.gardarel.chat

const val BASE_DURATION_MILLIS = 5000L

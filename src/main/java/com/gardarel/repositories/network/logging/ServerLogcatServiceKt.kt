/*
 * Holds the client-log path as a constant visible only inside this file.
 */
package com.gardarel.repositories.network.logging

private const val ENDPOINT = "/clientlogs"

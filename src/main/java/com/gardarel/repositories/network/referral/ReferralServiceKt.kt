/*
 * Holds the invites path as a constant private to this file.
 */
package com.gardarel.repositories.network.referral

private const val ENDPOINT = "/invites"

/*
 * Holds the photos path as a constant private to this file.
 */
package com.gardarel.repositories.network.photo

private const val ENDPOINT = "/photos"

/*
 * Holds a private empty lambda of type () -> Unit, usable as a no-op action.
 */
package com.gardarel.listings.preview.details.rows

private val ReviewComposablesAction1 = {}

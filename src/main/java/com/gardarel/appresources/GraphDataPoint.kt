/*
 * Holds one graph point, with a Float amount and its date kept as a String.
 */
package com.gardarel.appresources

data class GraphDataPoint(val amount: Float, val date: String)

/*
 * Type codes that mark a deductible as either a dollar amount or a percentage.
 */
package com.gardarel.repositories.network.protection

const val DEDUCTIBLE_TYPE_DOLLARS = "dollar"

const val DEDUCTIBLE_TYPE_PERCENTAGE = "percentage"

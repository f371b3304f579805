/*
 * Fixed UTC timestamp strings in ISO-8601 form for tests; MARCH_15_2020_FORMATTED is the display
 * form of MARCH_15_2020_TIMESTAMP's date.
 */
package com.gardarel.testutils

const val MARCH_9_2020 = "2020-03-09T22:20:28.212Z"
const val DEC_9_2020 = "2020-12-09T00:00:00.000Z"
const val JUL_26_2021_02_05 = "2021-07-26T02:05:00.000Z"
const val MARCH_15_2020_TIMESTAMP = "2020-03-15T22:20:28.212Z"
const val MARCH_15_2020_FORMATTED = "Mar 15, 2020"
const val MARCH_17_2020 = "2020-03-17T22:20:28.212Z"
const val MARCH_18_2020 = "2020-03-18T22:20:28.212Z"

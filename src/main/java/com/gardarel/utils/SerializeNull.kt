package com.gardarel.utils

import com.squareup.moshi.JsonQualifier

/**
 * JSON qualifier marking properties whose null values should be serialized.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
internal annotation class SerializeNull

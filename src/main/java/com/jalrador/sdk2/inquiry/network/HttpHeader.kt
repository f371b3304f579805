/*
 * Runtime-visible marker annotation with no members, applied to type usages.
 */
package com.jalrador.sdk2.inquiry.network

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class HttpHeader

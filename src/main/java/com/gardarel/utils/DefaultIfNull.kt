/*
 * A marker annotation for classes, kept at runtime so that reflection can detect it.
 */
package com.gardarel.utils

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DefaultIfNull

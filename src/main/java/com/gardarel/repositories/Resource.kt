/*
 * Sealed result state shared by Loading, NetworkError and Success; data may be null.
 */
package com.gardarel.repositories

sealed class Resource<T>(open val data: T?)

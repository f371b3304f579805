/*
 * Marks a Resource still in progress, optionally carrying earlier data.
 */
package com.gardarel.repositories

class Loading<T> (data: T? = null) : Resource<T>(data)

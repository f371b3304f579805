package com.gardarel.repositories

/**
 * Finished state carrying the loaded data.
 */
class Success<T>(override val data: T) : Resource<T>(data)

package com.gardarel.repositories

/** A call that succeeded, with what it returned. */
class Success<T>(override val data: T) : Resource<T>(data)

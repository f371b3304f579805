package com.gardarel.neighborutils

import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success

/**
 * Maps the data of a result: a success maps its data, loading maps its data when it has some,
 * and an error keeps its fields without data.
 */
inline infix fun <T, R> Resource<T>.mapData(transform: (T) -> R): Resource<R> = when (this) {
    is Success -> Success(transform(data))
    is Loading -> Loading(data?.let(transform))
    is ErrorResource -> withData(null)
}

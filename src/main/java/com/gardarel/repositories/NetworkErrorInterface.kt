package com.gardarel.repositories

/**
 * Interface for extracting the `errorMessage` from a network call failure
 */
interface NetworkErrorInterface {
    val errorMessage: String
    /**
     * Mutable so the parser can stamp the HTTP code onto decoded error bodies.
     */
    var statusCode: Int?
}

/*
 * Marks a request still in progress, optionally with data already known.
 */
package app.review

class Loading<T>(data: T? = null) : Resource<T>(data)

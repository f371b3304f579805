/*
 * Marks a finished request, its data typed as T instead of T?.
 */
package app.review

class Success<T>(override val data: T) : Resource<T>(data)

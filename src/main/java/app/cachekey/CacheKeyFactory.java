/*
 * Generic contract that turns a value plus a KeyContext into a string cache key.
 */
package app.cachekey;

import request.KeyContext;

public interface CacheKeyFactory<T> {
    String create(T value, KeyContext context);
}

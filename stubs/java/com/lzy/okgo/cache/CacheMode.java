// Stand-in for the OkGo HTTP library (com.lzy.okgo): its cache modes.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Only the network; the body is still saved when the request has a cache key. */
    DEFAULT,
    /** Only the network; the body is still saved when the request has a cache key. */
    NO_CACHE,
    /** The body saved under the cache key goes to onCacheSuccess first, then the request runs. */
    FIRST_CACHE_THEN_REQUEST
}

package app.bridge

/** The cache manager ConversionUtils.cacheManager holds; nothing in the app sets or reads it. */
class CacheManager

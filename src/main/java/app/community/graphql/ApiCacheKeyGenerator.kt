package app.community.graphql

import com.apollographql.apollo3.cache.normalized.api.CacheKeyGenerator
import com.apollographql.apollo3.cache.normalized.api.FieldPolicyCacheResolver
import com.apollographql.apollo3.cache.normalized.api.CacheResolver
import com.apollographql.apollo3.cache.normalized.api.TypePolicyCacheKeyGenerator

/** Keys the normalized cache's records by the schema's type policies, else by their path. */
class ApiCacheKeyGenerator : CacheKeyGenerator by TypePolicyCacheKeyGenerator

/** Reads fields from the normalized cache by the schema's field policies, else by their name. */
class ApiCacheResolver : CacheResolver by FieldPolicyCacheResolver

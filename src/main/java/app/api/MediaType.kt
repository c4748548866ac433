package app.api

import com.apollographql.apollo3.api.ObjectType as U_2

/**
 * Built once on first access. The name string is the object name minus Type.
 */
object MediaType {
  val type = U_2.Builder("Media").build()

  val instance: U_2 get() = type
}

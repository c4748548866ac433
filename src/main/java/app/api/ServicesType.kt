package app.api

import com.apollographql.apollo3.api.ObjectType as U_2

/**
 * Built once on first access. The name is the object name without its Type suffix.
 */
object ServicesType {
  val type = U_2.Builder("Services").build()
}

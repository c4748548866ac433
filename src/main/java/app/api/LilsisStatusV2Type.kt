package app.api

import com.apollographql.apollo3.api.ObjectType as U_2

/**
 * Built once on first access. The name string is the object name minus Type.
 */
object LilsisStatusV2Type {
  val type = U_2.Builder("LilsisStatusV2").build()
}

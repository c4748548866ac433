package app.api

import com.apollographql.apollo3.api.ObjectType as U_2

/**
 * Built once on first access and shared. All three lists passed are empty.
 */
object SituationConstraintsV2Type {
  val type = U_2.Builder("SituationConstraintsV2").build()
}

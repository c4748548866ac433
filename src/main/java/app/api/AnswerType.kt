/*
 * Exposes one shared Apollo ObjectType descriptor for the GraphQL type Answer.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object AnswerType {
  public val type: ObjectType = ObjectType.Builder("Answer").build()
}

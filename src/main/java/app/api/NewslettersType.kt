/*
 * Exposes one shared Apollo ObjectType descriptor for the GraphQL type Newsletters.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object NewslettersType {
  public val type: ObjectType = ObjectType.Builder("Newsletters").build()
}

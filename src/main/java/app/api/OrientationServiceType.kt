/*
 * Exposes one shared Apollo ObjectType descriptor for the GraphQL type OrientationService.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object OrientationServiceType {
  public val type: ObjectType = ObjectType.Builder("OrientationService").build()
}

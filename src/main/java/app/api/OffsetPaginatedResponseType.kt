package app.api

import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

public object OffsetPaginatedResponseType {
  /**
   * Built with InterfaceType, unlike the other types here, which use ObjectType.
   */
  public val type: InterfaceType = InterfaceType.Builder("OffsetPaginatedResponse").build()
}

package user.form

import com.apollographql.apollo3.api.ObjectType

/**
 * The GraphQL object type Structure, as the orientation selections name it.
 */
public class StructureDefinition {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Structure").build()

    public val structure: ObjectType get() = type
  }
}

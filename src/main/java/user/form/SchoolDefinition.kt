package user.form

import com.apollographql.apollo3.api.ObjectType

/**
 * The GraphQL object type School, as the orientation selections name it.
 */
public class SchoolDefinition {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("School").build()

    public val school: ObjectType get() = type
  }
}

package user.form

import com.apollographql.apollo3.api.ObjectType

/**
 * The GraphQL object type Profession, as the orientation selections name it.
 */
public class ProfessionDefinition {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Profession").build()

    public val profession: ObjectType get() = type
  }
}

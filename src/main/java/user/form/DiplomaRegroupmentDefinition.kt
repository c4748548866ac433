package user.form

import com.apollographql.apollo3.api.ObjectType

public class DiplomaRegroupmentDefinition {
  public companion object {
    /**
     * Built once in the companion under the name DiplomaRegroupment, with three empty lists.
     */
    public val type: ObjectType = ObjectType.Builder("DiplomaRegroupment").keyFields(emptyList()).interfaces(emptyList()).embeddedFields(emptyList()).build()

    /** The same type, under the name the selections read. */
    public val diplomaRegroupment: ObjectType get() = type
  }
}

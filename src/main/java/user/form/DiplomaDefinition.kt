package user.form

import com.apollographql.apollo3.api.ObjectType

public class DiplomaDefinition {
  public companion object {
    /**
     * Built once in the companion under the name Diploma, with three empty lists.
     */
    public val type: ObjectType = ObjectType.Builder("Diploma").keyFields(emptyList()).interfaces(emptyList()).embeddedFields(emptyList()).build()

    /** The same type, under the name the selections read. */
    public val diploma: ObjectType get() = type
  }
}

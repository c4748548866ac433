package user.form

import com.apollographql.apollo3.api.ObjectType as U_2

public class DiplomaDefinition {
  public companion object {
    /**
     * Built once in the companion under the name Diploma, with three empty lists.
     */
    public val type: U_2 = U_2.Builder("Diploma").keyFields(emptyList()).interfaces(emptyList()).embeddedFields(emptyList()).build()

    /** The same type, under the name the selections read. */
    public val diploma: U_2 get() = type
  }
}

package user.form

import com.apollographql.apollo3.api.ObjectType

public class AddressDefinition {
  public companion object {
    /**
     * Built once in the companion under the name Address, with three empty lists.
     */
    public val type: ObjectType = ObjectType.Builder("Address").keyFields(emptyList()).interfaces(emptyList()).embeddedFields(emptyList()).build()

    /** The same type, under the name the selections read. */
    public val address: ObjectType get() = type
  }
}

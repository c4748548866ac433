package user.form

import N3.U_2

public class AddressDefinition {
  public companion object {
    /**
     * Built once in the companion under the name Address, with three empty lists.
     */
    public val type: U_2 = U_2("Address", emptyList(), emptyList(), emptyList())
  }
}

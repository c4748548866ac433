package user.form

import N3.U_2

public class DiplomaRegroupmentDefinition {
  public companion object {
    /**
     * Built once in the companion under the name DiplomaRegroupment, with three empty lists.
     */
    public val type: U_2 = U_2("DiplomaRegroupment", emptyList(), emptyList(), emptyList())
  }
}

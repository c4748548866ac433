package user.form

import N3.U_2

public class DiplomaDefinition {
  public companion object {
    /**
     * Built once in the companion under the name Diploma, with three empty lists.
     */
    public val type: U_2 = U_2("Diploma", emptyList(), emptyList(), emptyList())
  }
}

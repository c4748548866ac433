/*
 * Pairs a grade that may be null with a non-null coef.
 */
package app.grades

data class GradeModel(
    val grade: Float?,
    val coef: Float,
)

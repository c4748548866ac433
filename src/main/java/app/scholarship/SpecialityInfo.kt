/*
 * Holds one speciality choice by id and optional display label.
 */
package app.scholarship

data class SpecialityInfo(val id: String, val label: String?)

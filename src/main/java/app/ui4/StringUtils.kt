/*
 * Strips accents by NFD-decomposing the text and deleting combining marks, so "é" becomes "e".
 */
package app.ui4

import java.text.Normalizer

fun String.removeDiacritics(): String {
    val nfdNormalizedString: String = Normalizer.normalize(this, Normalizer.Form.NFD)
    val pattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    return pattern.replace(nfdNormalizedString, "")
}

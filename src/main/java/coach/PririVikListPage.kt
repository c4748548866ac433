package coach

import java.util.ArrayList

/**
 * nextPage is nullable; copy() shares the same mutable list instance.
 */
data class PririVikListPage(

    val list: ArrayList<PririVik>,
    val nextPage: Int?
) {
    /** The name the dashboard reads. */
    val quizzes: List<PririVik> get() = list
}

package coach

// All fields are always null, so every instance is equal to every other one.
class ExamDatesItem {

    override fun equals(other: Any?): Boolean = this === other || other is ExamDatesItem

    /**
     * A constant hash keeps hashing consistent with equals, since all instances are equal.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String =
        "ExamDatesItem(dates=null, description=null, image=null, subtitle=null, title=null)"
}

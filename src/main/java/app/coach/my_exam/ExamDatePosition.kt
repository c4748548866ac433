package app.coach.my_exam

/** Place of one date in an exam's timeline: which half of the line is drawn beside its dot. */
enum class ExamDatePosition { FIRST, MIDDLE, LAST }

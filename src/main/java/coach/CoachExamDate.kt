package coach

/**
 * One entry of an exam's timeline on the exam dates screen, which shows it through toString().
 */
class CoachExamDate

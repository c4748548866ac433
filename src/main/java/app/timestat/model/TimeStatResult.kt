package app.timestat.model

import coach.TimeStat

/**
 * The time card reads the coach time stat as a total split in two parts: done is the time spent
 * on quizzes, remaining the time spent on lessons (the two parts the server gives of the total).
 */
typealias TimeStatResult = TimeStat

val TimeStat.total: Int get() = totalTime

val TimeStat.done: Int get() = quizTime

val TimeStat.remaining: Int get() = lessonTime

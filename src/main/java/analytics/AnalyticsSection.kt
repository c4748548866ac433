/*
 * Pairs an analytics level name with a course that may be absent.
 */
package analytics

data class AnalyticsSection(val level: String, val course: String?)

/*
 * Pairs a report reason's id with its name; two reasons are equal when both fields match.
 */
package app.report2

data class ReportContentReason(val id: String, val name: String)

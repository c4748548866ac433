package app.graphql.adapter

import app.community.graphql.ReportReasonListQuery

/*
 * The names under which callers read ReportReasonListQuery's data classes: a reason is known by its slug.
 */

internal val ReportReasonListQuery.Reason.id: String get() = slug

/*
 * Sends a lead for the list's selected structures and tracks a "Lead" analytics event listing
 * their names.
 */
package com.garrino.education.community.structure

import app.analytics.enrich.AnalyticsEvent
import app.analytics.enrich.Analytics as AnalyticsProvider
import base.request.Result

suspend fun StructureListViewModel.sendLeadForSelected(): Result<Unit> {
    // Null when the list state is not a SuccessState. Then neither the lead nor the event is sent,
    // but Result(Unit) is still returned.
    val selected = getCurrentStructures()?.filter { it.isSelected }
    selected?.map { it.structure.id }?.let {
        sendLead(it)
    }

    selected?.map { it.structure.name }?.let {
        val event = AnalyticsEvent()
        event.name = "Lead"
        event.properties = mapOf("lead_school_name" to it.toTypedArray())
        AnalyticsProvider.instance.track(event)
    }

    return Result(Unit)
}

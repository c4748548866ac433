/*
 * Declares the Retrofit call that lists live events for one locale and product.
 */
package app.live.events

import com.garrino.education.community.data.live.model.EventShortEntity
import com.garrino.education.community.data.live.model.LiveEventsPaginatedResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface LiveEventsApi {

    /**
     * The two $or filters keep events that start on or after startDateFilter or end on or after
     * endDateFilter.
     */
    @GET("api/live-digischools")
    suspend fun fetchLiveEvents(
        @Query("locale") locale: String,
        @Query("filters[\$or][0][startDate][\$gte]") startDateFilter: String,
        @Query(
            "filters[\$or][1][endDate][\$gte]",
        ) endDateFilter: String,
        @Query("filters[\$and][1][\$or][0][products][name]") productName: String,

    ): LiveEventsPaginatedResponse<EventShortEntity>
}

// Stand-in for the app's backend data: the store of the backend stand-in (BackendStandIn.kt),
// read from stubs/backend/seed.json on each start and changed by the stand-in's mutations. Rows
// are plain maps, as read from the seed.
package stubs

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicInteger

/**
 * Loads the seed JSON into nested maps and tags lesson, quiz, paper and facet rows with a
 * __typename. Ids and numbers come from one counter starting at 1000, and timestamps are in UTC.
 */
internal class StandInStore(seed: File) {

    @Suppress("UNCHECKED_CAST")
    val data: MutableMap<String, Any?> = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(seed.readText(), MutableMap::class.java) as MutableMap<String, Any?>

    private val counter = AtomicInteger(1000)

    init {
        table("lessons").forEach { it["__typename"] = "Lesson" }
        table("quizzes").forEach { it["__typename"] = "Quiz" }
        table("papers").forEach { it["__typename"] = "TrainingPaper" }
        val facetTypes = mapOf("TYPE" to "PostTypeFacet", "HAS_RESPONSE" to "PostHasResponseFacet",
            "SECTOR" to "PostSectorFacet", "SUBJECT" to "PostSubjectFacet", "LEVEL" to "PostLevelFacet",
            "ORIENTATION" to "PostOrientationFacet")
        table("facets").forEach { it["__typename"] = facetTypes[it["kind"]] }
    }

    @Suppress("UNCHECKED_CAST")
    fun table(name: String): MutableList<MutableMap<String, Any?>> =
        data.getOrPut(name) { ArrayList<Any?>() } as MutableList<MutableMap<String, Any?>>

    fun find(table: String, key: String, value: Any?): MutableMap<String, Any?>? =
        if (value == null) null else table(table).firstOrNull { it[key] == value }

    fun insert(table: String, row: MutableMap<String, Any?>): MutableMap<String, Any?> = row.also { table(table).add(it) }

    fun newId(prefix: String) = "$prefix-${counter.incrementAndGet()}"

    fun newNumber() = counter.incrementAndGet()

    fun now(): String = STAMP.format(Instant.now())

    companion object {
        private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    }
}

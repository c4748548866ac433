// Stand-in for the app's GraphQL backend (https://graphql.service.example/graphql): executes the
// app's operation documents with graphql-java over the stand-in's store (StandInStore). Reads
// come from the store; mutations change it. Fields not wired here are read from the store's maps
// by graphql-java's property data fetcher.
package stubs

import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.execution.CoercedVariables
import graphql.language.ArrayValue
import graphql.language.BooleanValue
import graphql.language.EnumValue
import graphql.language.FloatValue
import graphql.language.IntValue
import graphql.language.ObjectValue
import graphql.language.StringValue
import graphql.language.Value
import graphql.language.VariableReference
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.TypeRuntimeWiring
import java.util.Locale

internal class StandInGraphQL(private val store: StandInStore) {

    private val graphQL: GraphQL

    init {
        val types = SchemaParser().parse(STAND_IN_SCHEMA)
        val wiring = RuntimeWiring.newRuntimeWiring()
        types.scalars().keys.filter { it !in setOf("Int", "Float", "String", "Boolean", "ID") }
            .forEach { wiring.scalar(anyValue(it)) }
        listOf("RelatedActivity", "Facet").forEach { union ->
            wiring.type(TypeRuntimeWiring.newTypeWiring(union).typeResolver { env ->
                env.schema.getObjectType(env.getObject<Map<String, Any?>>()["__typename"] as String)
            })
        }
        fetchers().forEach { (type, fields) ->
            wiring.type(TypeRuntimeWiring.newTypeWiring(type).dataFetchers(fields))
        }
        graphQL = GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(types, wiring.build())).build()
    }

    /** Runs one request body ({query, operationName, variables}) for the signed-in user, if any. */
    @Suppress("UNCHECKED_CAST")
    fun execute(body: Map<String, Any?>, userId: String?): Map<String, Any?> = synchronized(store) {
        val input = ExecutionInput.newExecutionInput()
            .query(body["query"] as String)
            .operationName(body["operationName"] as String?)
            .variables((body["variables"] as Map<String, Any?>?) ?: emptyMap())
            .graphQLContext { if (userId != null) it.of("userId", userId) }
            .build()
        graphQL.execute(input).toSpecification()
    }

    // ---- resolvers -------------------------------------------------------------------------

    private fun fetchers(): Map<String, Map<String, DataFetcher<*>>> = mapOf(
        "Query" to mapOf(
            "category" to DataFetcher { e -> category(e.arg("idOrPath")) },
            "lesson" to DataFetcher { e -> store.find("lessons", "_id", e.arg("id")) },
            "quiz" to DataFetcher { e -> store.find("quizzes", "_id", e.arg("id")) },
            "solbeNix" to DataFetcher { e -> store.find("papers", "_id", e.arg("id")) },
            "trainingPapersFromCategoryV2" to DataFetcher { e -> papersUnder(e) },
            "lessonsSearchV2" to DataFetcher { e -> search("lessons", e) },
            "quizzesSearchV2" to DataFetcher { e -> search("quizzes", e) },
            "trainingPapersSearchV2" to DataFetcher { e -> search("papers", e) },
            "posts" to DataFetcher { e -> posts(e.arg("params")) },
            "postById" to DataFetcher { e -> store.find("posts", "id", e.arg<Map<String, Any?>>("params")["id"]) },
            "responses" to DataFetcher { e -> responses(e.arg("params")) },
            "facets" to DataFetcher { e -> facets(e.arg<Map<String, Any?>?>("params")) },
            "postFacets" to DataFetcher { mapOf("data" to store.table("facets")) },
            "reasons" to DataFetcher { e ->
                val kind = e.arg<Any?>("availableFor")?.toString()
                store.table("reasons").filter { kind == null || (it["availableFor"] as List<*>).any { k -> k.toString().equals(kind, true) } }
            },
            "user" to DataFetcher { e -> currentUser(e) },
            "lessonProgress" to DataFetcher { e ->
                val after = e.arg<String?>("updated_after")
                val rows = mine("lessonProgress", e).filter { after == null || (it["updatedAt"] as String) > after }
                pageOf(rows, e.arg<Int?>("page") ?: 1, e.arg<Int?>("perPage") ?: 20)
            },
            "quizProgressV2" to DataFetcher { e -> quizProgress(e) },
            "timev2" to DataFetcher { e -> timeSpent(e.arg("input")) },
            "situationConstraintsv2" to DataFetcher { store.data["situationConstraints"] },
            "diplomas" to DataFetcher { e -> named("diplomas", e) },
            "diplomasRegroupment" to DataFetcher { e -> named("diplomasRegroupment", e) },
            "professions" to DataFetcher { e -> named("professions", e) },
            "getSchools" to DataFetcher { store.table("schools") },
            "getStructureById" to DataFetcher { e -> store.find("schools", "id", e.arg("id")) },
        ),
        "Mutation" to mapOf(
            "addPostClaps" to DataFetcher { e -> mapOf("post" to clap("posts", e)) },
            "addResponseClaps" to DataFetcher { e -> clap("responses", e) },
            "createPost" to DataFetcher { e -> createPost(e) },
            "createResponse" to DataFetcher { e ->
                val params = e.arg<Map<String, Any?>>("params")
                val post = store.find("posts", "id", params["postId"]) ?: error("No post ${params["postId"]}")
                store.insert("responses", mutableMapOf("id" to store.newId("r"), "postId" to post["id"],
                    "text" to params["text"], "authorId" to signedIn(e), "clapCount" to 0,
                    "status" to "PUBLISHED", "publishedAt" to store.now()))
            },
            "deletePost" to DataFetcher { e -> deleteOwn("posts", e) },
            "deleteResponse" to DataFetcher { e -> deleteOwn("responses", e) },
            "reportPost" to DataFetcher { e ->
                store.insert("reports", HashMap(e.arg<Map<String, Any?>>("input")).apply { put("userId", e.userId()) }); true
            },
            "lessonProgressPostBulk" to DataFetcher { e -> saveLessonProgress(e) },
            "quizProgressPostBulk" to DataFetcher { e -> saveQuizProgress(e) },
            "userPatchv2" to DataFetcher { e ->
                val user = store.find("users", "id", signedIn(e))!!
                merge(user, e.arg("input")); user
            },
            "userDelete" to DataFetcher { e ->
                store.find("users", "id", signedIn(e))?.let { store.table("users").remove(it); mapOf("id" to it["id"]) }
            },
            "timePost" to DataFetcher { e ->
                store.insert("times", mutableMapOf("_id" to store.newId("t"), "userId" to e.arg<String>("userID"),
                    "product" to e.arg<String>("learningProduct"), "start" to e.arg<Int>("startTimestamp"),
                    "end" to e.arg<Int>("endTimestamp"), "learningType" to e.arg<Any?>("learningType")?.toString()))
            },
            "newUserV2" to DataFetcher { e -> store.insert("leads", HashMap(e.arguments)); true },
        ),
        "Category" to mapOf(
            "children" to DataFetcher { e -> childrenOf(e.src())?.map { it["_id"] } },
            "childrenDataV2" to DataFetcher { e -> childrenOf(e.src()) },
            "lessons" to DataFetcher { e -> store.table("lessons").filter { it["categoryId"] == e.src()["_id"] } },
            "quizzes" to DataFetcher { e -> store.table("quizzes").filter { it["categoryId"] == e.src()["_id"] } },
            "parent" to DataFetcher { e -> store.find("categories", "_id", e.src()["parentId"]) },
        ),
        "Lesson" to activityFetchers(),
        "TrainingPaper" to activityFetchers(),
        "Quiz" to activityFetchers() + mapOf(
            "exerciseList" to DataFetcher { e -> exercises(e.src()).map { it["_id"] } },
            "exerciseListData" to DataFetcher { e -> exercises(e.src()) },
            "questionCount" to DataFetcher { e -> exercises(e.src()).sumOf { (it["questionsData"] as List<*>).size } },
        ),
        "Post" to mapOf(
            "author" to DataFetcher { e -> author(e) },
            "textPreview" to DataFetcher { e -> (e.src()["text"] as String?)?.take(140) },
            "responsesCount" to DataFetcher { e -> responsesOf(e.src()).size },
            "orientationsFacets" to DataFetcher { e -> facetsOf(e.src(), "ORIENTATION") },
            "sectorFacets" to DataFetcher { e -> facetsOf(e.src(), "SECTOR") },
            "subjectFacets" to DataFetcher { e -> facetsOf(e.src(), "SUBJECT") },
            "levelFacets" to DataFetcher { e -> facetsOf(e.src(), "LEVEL") },
        ),
        "Response" to mapOf(
            "author" to DataFetcher { e -> author(e) },
            "post" to DataFetcher { e -> store.find("posts", "id", e.src()["postId"]) },
        ),
        "QuizProgress" to mapOf(
            "quiz" to DataFetcher { e -> store.find("quizzes", "_id", e.src()["gutenberg_uuid"]) },
            "result" to DataFetcher { e -> resultOf(e.src()) },
        ),
    )

    private fun activityFetchers(): Map<String, DataFetcher<*>> = mapOf(
        "author" to DataFetcher { e -> author(e) },
        "parentCategories" to DataFetcher { e -> listOfNotNull(store.find("categories", "_id", e.src()["categoryId"])) },
        "relatedActivitiesData" to DataFetcher { e ->
            (e.src()["relatedIds"] as List<*>?).orEmpty().mapNotNull { id ->
                listOf("lessons", "quizzes", "papers").firstNotNullOfOrNull { store.find(it, "_id", id) }
            }
        },
    )

    private fun category(idOrPath: String) =
        store.table("categories").firstOrNull { it["_id"] == idOrPath || it["path"] == idOrPath }

    private fun childrenOf(category: Map<String, Any?>) =
        store.table("categories").filter { it["parentId"] == category["_id"] }

    private fun descendants(id: Any?): List<Any?> =
        listOf(id) + store.table("categories").filter { it["parentId"] == id }.flatMap { descendants(it["_id"]) }

    @Suppress("UNCHECKED_CAST")
    private fun exercises(quiz: Map<String, Any?>) = (quiz["exercises"] as List<Map<String, Any?>>?).orEmpty()

    private fun author(e: DataFetchingEnvironment) = store.find("users", "id", e.src()["authorId"])

    private fun responsesOf(post: Map<String, Any?>) =
        store.table("responses").filter { it["postId"] == post["id"] && it["status"] == "PUBLISHED" }

    private fun facetsOf(post: Map<String, Any?>, kind: String) =
        (post["facetIds"] as List<*>?).orEmpty().mapNotNull { store.find("facets", "id", it) }.filter { it["kind"] == kind }

    private fun papersUnder(e: DataFetchingEnvironment): Map<String, Any?> {
        val root = category(e.arg("idOrPath"))?.get("_id")
        val search = e.arg<Map<String, Any?>?>("search").orEmpty()
        val paging = e.arg<Map<String, Any?>?>("pagination").orEmpty()
        val under = descendants(root)
        val rows = store.table("papers").filter { p ->
            p["categoryId"] in under && search.all { (k, v) -> v == null || p[k]?.toString() == v.toString() }
        }
        val page = (paging["page"] as Number?)?.toInt() ?: 1
        val perPage = (paging["per_page"] as Number?)?.toInt() ?: 10
        return mapOf("data" to pageOf(rows, page, perPage),
            "meta" to mapOf("currentPage" to page, "totalPages" to (rows.size + perPage - 1) / perPage))
    }

    private fun search(table: String, e: DataFetchingEnvironment): Map<String, Any?> {
        val words = e.arg<String>("query").lowercase().split(" ").filter { it.isNotBlank() }
        val hits = store.table(table).mapNotNull { row ->
            val title = (row["title"] as String).lowercase()
            val score = words.count { it in title }.toDouble() / words.size.coerceAtLeast(1)
            if (score > 0) HashMap(row).apply { put("searchScore", score) } else null
        }.sortedByDescending { it["searchScore"] as Double }
        return mapOf("data" to pageOf(hits, e.arg<Int?>("page") ?: 1, e.arg<Int?>("per_page") ?: 50))
    }

    @Suppress("UNCHECKED_CAST")
    private fun posts(params: Map<String, Any?>): Map<String, Any?> {
        val filter = (params["filter"] as Map<String, Any?>?).orEmpty()
        val wanted = (params["facets"] as List<Map<String, Any?>?>?).orEmpty().filterNotNull()
        val rows = store.table("posts").filter { post ->
            filter.all { (k, v) -> v == null || post[k] == v } && wanted.all { f ->
                when (f["kind"]?.toString()) {
                    "TYPE" -> post["type"] == (f["type"] ?: store.find("facets", "id", f["id"])?.get("type"))
                    "HAS_RESPONSE" -> responsesOf(post).isNotEmpty() == (f["hasResponse"] ?: store.find("facets", "id", f["id"])?.get("hasResponse"))
                    else -> (post["facetIds"] as List<*>?).orEmpty().contains(f["id"])
                }
            }
        }.sortedByDescending { post -> (responsesOf(post).map { it["publishedAt"] as String } + (post["publishedAt"] as String)).max() }
        return cursorPage(rows, (params["pagination"] as Map<String, Any?>?)?.get("cursor") as String?)
    }

    @Suppress("UNCHECKED_CAST")
    private fun responses(params: Map<String, Any?>): Map<String, Any?> {
        val filter = (params["filter"] as Map<String, Any?>?).orEmpty()
        val rows = store.table("responses").filter { r -> filter.all { (k, v) -> v == null || r[k] == v } }
            .sortedBy { it["publishedAt"] as String }
        return cursorPage(rows, (params["pagination"] as Map<String, Any?>?)?.get("cursor") as String?)
    }

    @Suppress("UNCHECKED_CAST")
    private fun facets(params: Map<String, Any?>?): Map<String, Any?> {
        val types = ((params?.get("filter") as Map<String, Any?>?)?.get("types") as List<*>?).orEmpty().map { it.toString() }
        return mapOf("data" to store.table("facets").filter { f ->
            types.isEmpty() || types.any { t -> t.equals(f["kind"] as String, true) || (f["__typename"] as String).contains(t, true) }
        })
    }

    private fun cursorPage(rows: List<Any?>, cursor: String?, size: Int = 10): Map<String, Any?> {
        val from = cursor?.toIntOrNull() ?: 0
        val next = if (from + size < rows.size) (from + size).toString() else null
        return mapOf("data" to rows.drop(from).take(size), "pagination" to mapOf("nextCursor" to next))
    }

    private fun pageOf(rows: List<Map<String, Any?>>, page: Int, perPage: Int) = rows.drop((page - 1) * perPage).take(perPage)

    private fun named(table: String, e: DataFetchingEnvironment) =
        store.table(table).filter { (it["name"] as String).contains(e.arg<String>("name"), true) }

    private fun clap(table: String, e: DataFetchingEnvironment): Map<String, Any?> {
        val row = store.find(table, "id", e.arg("id")) ?: error("No item ${e.arg<String>("id")}")
        row["clapCount"] = (row["clapCount"] as Number).toInt() + e.arg<Int>("count")
        return row
    }

    @Suppress("UNCHECKED_CAST")
    private fun createPost(e: DataFetchingEnvironment): Map<String, Any?> {
        val params = e.arg<Map<String, Any?>>("params")
        val facetIds = (params["facets"] as List<Any?>?).orEmpty().mapNotNull { (it as? Map<String, Any?>)?.get("id") ?: it }
        val type = facetIds.firstNotNullOfOrNull { store.find("facets", "id", it)?.get("type") } ?: "Question"
        val now = store.now()
        return store.insert("posts", mutableMapOf("id" to store.newId("p"), "type" to type, "title" to params["title"],
            "text" to params["text"], "imagePreview" to null, "authorId" to signedIn(e), "clapCount" to 0,
            "status" to "PUBLISHED", "publishedAt" to now, "createdAt" to now, "facetIds" to facetIds, "files" to e.arg<List<Any?>?>("files")))
    }

    private fun deleteOwn(table: String, e: DataFetchingEnvironment): Boolean {
        val row = store.find(table, "id", e.arg("id")) ?: return false
        if (row["authorId"] != signedIn(e)) error("Not the author")
        return store.table(table).remove(row)
    }

    @Suppress("UNCHECKED_CAST")
    private fun saveLessonProgress(e: DataFetchingEnvironment) = e.arg<List<Map<String, Any?>?>?>("data").orEmpty().filterNotNull().map { input ->
        val userId = signedIn(e)
        val row = store.table("lessonProgress").firstOrNull { it["userId"] == userId && it["gutenberg_uuid"] == input["gutenberg_uuid"] }
            ?: store.insert("lessonProgress", mutableMapOf("id" to store.newNumber(), "userId" to userId))
        row.putAll(input.filterKeys { it in setOf("gutenberg_uuid", "status", "section", "product") })
        row["updatedAt"] = store.now()
        row
    }

    private fun saveQuizProgress(e: DataFetchingEnvironment) = e.arg<List<Map<String, Any?>?>?>("data").orEmpty().filterNotNull().map { input ->
        store.insert("quizProgress", HashMap(input).apply {
            put("id", store.newNumber()); put("userId", signedIn(e)); put("created_at", store.now())
        })
    }

    private fun resultOf(progress: Map<String, Any?>): String {
        val quiz = store.find("quizzes", "_id", progress["gutenberg_uuid"])
        val success = (quiz?.get("successScore") as Number?)?.toInt() ?: 0
        return if (((progress["score"] as Number?)?.toInt() ?: 0) >= success) "SUCCESS" else "FAILED"
    }

    private fun quizProgress(e: DataFetchingEnvironment): Map<String, Any?> {
        val result = e.arg<Any?>("result")?.toString()
        var rows = mine("quizProgress", e).sortedByDescending { it["created_at"] as String }
        if (e.arg<Boolean?>("only_last_results") == true) rows = rows.distinctBy { it["gutenberg_uuid"] }
        rows = rows.filter { result == null || resultOf(it).equals(result, true) }
        val after = e.arg<String?>("updated_after")
        rows = rows.filter { after == null || (it["created_at"] as String) > after }
        val page = e.arg<Int?>("page") ?: 1
        val perPage = e.arg<Int?>("perPage") ?: 20
        return mapOf("data" to pageOf(rows, page, perPage),
            "pagination" to mapOf("total" to rows.size, "offset" to (page - 1) * perPage))
    }

    private fun timeSpent(input: Map<String, Any?>): Map<String, Any?> {
        val since = when (input["timescale"]?.toString()) {
            "TODAY" -> 1L; "THIS_WEEK" -> 7L; "THIS_MONTH" -> 31L; else -> null
        }?.let { System.currentTimeMillis() / 1000 - it * 86400 } ?: 0L
        val type = input["learningType"]?.toString()
        val rows = store.table("times").filter {
            it["userId"] == input["userID"] && it["product"] == input["learningProduct"] &&
                (type == null || it["learningType"] == type) && (it["start"] as Number).toLong() >= since
        }
        return mapOf("duration" to rows.sumOf { (it["end"] as Number).toInt() - (it["start"] as Number).toInt() })
    }

    @Suppress("UNCHECKED_CAST")
    private fun merge(into: MutableMap<String, Any?>, from: Map<String, Any?>) {
        for ((k, v) in from) {
            val old = into[k]
            if (v is Map<*, *> && old is MutableMap<*, *>) merge(old as MutableMap<String, Any?>, v as Map<String, Any?>)
            else into[k] = if (v is Map<*, *>) HashMap(v as Map<String, Any?>) else v
        }
    }

    private fun currentUser(e: DataFetchingEnvironment) = e.userId()?.let { store.find("users", "id", it) }

    private fun mine(table: String, e: DataFetchingEnvironment) = store.table(table).filter { it["userId"] == signedIn(e) }

    private fun signedIn(e: DataFetchingEnvironment): String = e.userId() ?: error("Not signed in")

    private fun DataFetchingEnvironment.userId(): String? = graphQlContext.get("userId")

    private fun <T> DataFetchingEnvironment.arg(name: String): T = getArgument<T>(name) as T

    private fun DataFetchingEnvironment.src(): MutableMap<String, Any?> = getSource<MutableMap<String, Any?>>()!!

    companion object {
        /** A scalar that takes any value: the stand-in's input objects and enums, and userDelete's answer. */
        private fun anyValue(name: String): GraphQLScalarType = GraphQLScalarType.newScalar().name(name)
            .coercing(object : Coercing<Any, Any> {
                override fun serialize(value: Any, context: GraphQLContext, locale: Locale): Any = value
                override fun parseValue(input: Any, context: GraphQLContext, locale: Locale): Any = input
                // Because these scalars take anything, a misspelled enum value or an unknown input
                // field reaches the resolvers unchecked. In GraphQL, real enum and input object
                // types would fail validation for such input.
                override fun parseLiteral(input: Value<*>, variables: CoercedVariables, context: GraphQLContext, locale: Locale): Any? =
                    literal(input, variables)
            }).build()

        private fun literal(v: Value<*>, variables: CoercedVariables): Any? = when (v) {
            is StringValue -> v.value
            is IntValue -> v.value.toInt()
            is FloatValue -> v.value.toDouble()
            is BooleanValue -> v.isValue
            is EnumValue -> v.name
            is ArrayValue -> v.values.map { literal(it, variables) }
            is ObjectValue -> v.objectFields.associate { it.name to literal(it.value, variables) }
            is VariableReference -> variables.get(v.name)
            else -> null
        }
    }
}

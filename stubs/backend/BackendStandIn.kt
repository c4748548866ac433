// Stand-in for the app's backends (the placeholder hosts in the code: graphql.service.example,
// the sign-in service of src/main/assets/keycloak.json, strapi.example, mobile-assets.example,
// assets.example, static-files.example, www.portal.example, the subscription service): one HTTP
// server on 127.0.0.1 and an ephemeral port, over a store seeded from stubs/backend/seed.json.
// The app reaches it through BackendAddress.of(url) with the system property
// app.backend=<the URL start() returns>: https://host/path becomes <app.backend>/host/path, so
// the first path segment names the host that is stood in for.
package stubs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class Reply(val status: Int, val body: String, val type: String = "application/json; charset=utf-8")

object BackendStandIn {

    private var server: HttpServer? = null
    private var pool: ExecutorService? = null
    private var store: StandInStore? = null
    private var graphQL: StandInGraphQL? = null
    private var auth: StandInAuth? = null
    private val gson: Gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

    /** Starts a fresh stand-in (store read anew from the seed) and returns its base URL. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        stop()
        val fresh = StandInStore(seedFile())
        store = fresh
        graphQL = StandInGraphQL(fresh)
        auth = StandInAuth(fresh)
        pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            executor = pool
            createContext("/") { exchange -> handle(exchange) }
            start()
        }
        return "http://127.0.0.1:${server!!.address.port}"
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        pool?.shutdownNow()
        server = null
        pool = null
    }

    /** Gives the user the premium role ("abonne") in the tokens issued from now on. Tests only. */
    @JvmStatic
    fun grantPremium(userEmail: String, role: String = "abonne") {
        val s = store ?: error("The stand-in is not started")
        synchronized(s) {
            val user = s.find("users", "email", userEmail) ?: error("No user $userEmail")
            @Suppress("UNCHECKED_CAST")
            user["roles"] = ((user["roles"] as List<String>?).orEmpty() + role).distinct()
        }
    }

    /** A copy of one table of the store: what reached the server. Tests only. */
    @JvmStatic
    fun table(name: String): List<Map<String, Any?>> {
        val s = store ?: error("The stand-in is not started")
        return synchronized(s) { s.table(name).map { HashMap(it) } }
    }

    private fun seedFile(): File {
        System.getProperty("backend.seed")?.let { return File(it) }
        var dir: File? = File("").absoluteFile
        while (dir != null) {
            File(dir, "stubs/backend/seed.json").takeIf { it.isFile }?.let { return it }
            dir = dir.parentFile
        }
        error("stubs/backend/seed.json not found")
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            route(exchange)
        } catch (e: Exception) {
            Reply(500, gson.toJson(mapOf("error" to e.toString())))
        }
        val bytes = reply.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun route(exchange: HttpExchange): Reply {
        val host = exchange.requestURI.rawPath.trimStart('/').substringBefore('/')
        val path = exchange.requestURI.rawPath.trimStart('/').substringAfter('/', "")
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }
        val body = exchange.requestBody.readBytes()
        val post = exchange.requestMethod == "POST"
        return when {
            host == "graphql.service.example" && path == "graphql" -> graphql(exchange, body, query)
            post && path.contains("/realms/") && path.endsWith("/protocol/openid-connect/token") ->
                auth!!.token("https://$host/${path.substringBefore("/protocol/")}", String(body))
            post && (path.endsWith("users") || path.endsWith("users/reset-password")) -> auth!!.account(path, String(body))
            host == "strapi.example" && path == "api/live-digischools" -> liveEvents(query)
            // Keeps the purchases it is told of (receipts and signatures) and assigns nothing: unpaid.
            post && path.endsWith("android/assign-subscription") -> synchronized(store!!) {
                val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
                store!!.insert("assignments", mutableMapOf("userId" to auth!!.userIdOf(bearer), "purchases" to gson.fromJson(String(body), List::class.java)))
                Reply(200, "[]")
            }
            post && path.endsWith("offreProSheets") -> synchronized(store!!) {
                store!!.insert("contacts", mutableMapOf("form" to String(body))); Reply(200, "")
            }
            else -> file("$host/$path")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun graphql(exchange: HttpExchange, body: ByteArray, query: Map<String, String>): Reply {
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val userId = bearer?.let { auth!!.userIdOf(it) ?: return Reply(401, "{\"error\":\"invalid_token\"}") }
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val request: Map<String, Any?> = when {
            exchange.requestMethod == "GET" -> mapOf("query" to query["query"], "operationName" to query["operationName"],
                "variables" to query["variables"]?.let { gson.fromJson(it, Map::class.java) })
            type.startsWith("multipart/") -> multipart(body, type.substringAfter("boundary=").trim('"'))
            else -> gson.fromJson(String(body), Map::class.java) as Map<String, Any?>
        }
        return Reply(200, gson.toJson(graphQL!!.execute(request, userId)))
    }

    /** GraphQL multipart request (operations, map, one part per file): files become their names. */
    @Suppress("UNCHECKED_CAST")
    private fun multipart(body: ByteArray, boundary: String): Map<String, Any?> {
        // Each file part is swapped for the string upload:<part name> at every path the map part
        // lists, so resolvers get a name and never the file's bytes. A server that follows the
        // GraphQL multipart request spec puts the uploaded file itself at those paths.
        val parts = String(body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val name = Regex("name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1) ?: return@mapNotNull null
            name to String(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
        val operations = gson.fromJson(parts["operations"], Map::class.java) as MutableMap<String, Any?>
        (gson.fromJson(parts["map"] ?: "{}", Map::class.java) as Map<String, List<String>>).forEach { (file, paths) ->
            paths.forEach { p ->
                val keys = p.split(".")
                var node: Any? = operations
                keys.dropLast(1).forEach { k -> node = if (node is List<*>) (node as List<*>)[k.toInt()] else (node as Map<*, *>)[k] }
                val last = keys.last()
                if (node is MutableList<*>) (node as MutableList<Any?>)[last.toInt()] = "upload:$file"
                else (node as MutableMap<String, Any?>)[last] = "upload:$file"
            }
        }
        return operations
    }

    /** Strapi-style list of live events: those starting or ending after the given dates, for the product. */
    @Suppress("UNCHECKED_CAST")
    private fun liveEvents(query: Map<String, String>): Reply = synchronized(store!!) {
        // Only these three filter keys are read. Strapi applies every filter, sort and pagination
        // parameter in the query, but here all the others are ignored.
        val start = query["filters[\$or][0][startDate][\$gte]"].orEmpty()
        val end = query["filters[\$or][1][endDate][\$gte]"].orEmpty()
        val product = query["filters[\$and][1][\$or][0][products][name]"].orEmpty()
        val events = store!!.table("liveEvents").filter { e ->
            val a = e["attributes"] as Map<String, Any?>
            ((a["startDate"] as String) >= start || ((a["endDate"] as String?) ?: "") >= end) &&
                (product.isEmpty() || (e["products"] as List<*>).any { it.toString().equals(product, true) })
        }.map { mapOf("id" to it["id"], "attributes" to it["attributes"]) }
        // The meta always reports a single page of 25 and puts every match in data, even when
        // there are more than 25 events. Strapi would split them into pages of pageSize.
        Reply(200, gson.toJson(mapOf("data" to events, "meta" to mapOf("pagination" to
            mapOf("page" to 1, "pageSize" to 25, "pageCount" to 1, "total" to events.size)))))
    }

    /** A document the store holds under "files" ("host/path"): JSON as JSON, text as text. */
    @Suppress("UNCHECKED_CAST")
    private fun file(key: String): Reply = synchronized(store!!) {
        when (val value = (store!!.data["files"] as Map<String, Any?>)[key]) {
            null -> Reply(404, "{\"error\":\"not found: $key\"}")
            is String -> Reply(200, value, "application/octet-stream")
            else -> Reply(200, gson.toJson(value))
        }
    }
}

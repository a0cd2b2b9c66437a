// Stand-in for the app's web API: a small HTTP server on 127.0.0.1 that answers every call the app
// makes from data.json, with paging (page, limit; 10 by default), filters on the rows' fields, name
// search, a year range, collect state and saved play positions. failNext makes one call fail the
// way the API reports failures (a non-zero code).
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

object StubServer {
    private val data = Gson().fromJson(File("stubs/server/data.json").readText(), JsonObject::class.java)
    val collected = HashSet<String>()
    val positions = HashMap<String, Long>()
    private var failing: String? = null

    /** Starts the server on a free port and returns its base URL. */
    fun start(): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val route = exchange.requestURI.path.substringAfter("/api/")
            val params = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val failed = route == failing
            if (failed) failing = null
            val answer = if (failed) null else answer(route, params)
            if (answer == null && !failed) {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
                return@createContext
            }
            val body = JsonObject()
            body.addProperty("code", if (failed) 1 else 0)
            body.addProperty("msg", if (failed) "服务器繁忙" else "")
            body.add("data", answer ?: JsonNull.INSTANCE)
            val bytes = Gson().toJson(body).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return "http://127.0.0.1:${server.address.port}/mobile/"
    }

    fun failNext(route: String) {
        failing = route
    }

    private fun answer(route: String, params: Map<String, String>): JsonElement? = when (route) {
        "home/banner" -> rows("banners", params)
        "home/index" -> home()
        "course/list" -> rows("courses", params)
        "exam/list" -> rows("exams", params)
        "exam/years" -> JsonArray().apply {
            rows("exams", emptyMap()).map { it.asJsonObject["yearpublished"].asInt }.distinct().sortedDescending()
                .forEach { add("$it-${it + 1}") }
        }
        "type/list" -> rows("types", params)
        "teacher/list" -> rows("teachers", params)
        "video/detail" -> rows("courses", params).onEach {
            it.asJsonObject.addProperty("is_collection", if (it.asJsonObject["course_id"].asString in collected) 1 else 0)
        }
        "video/collect" -> {
            val id = params.getValue("course_id")
            if (!collected.remove(id)) collected.add(id)
            JsonPrimitive("")
        }
        "video/replay" -> {
            positions[params.getValue("course_id")] = params.getValue("position").toLong()
            JsonPrimitive("")
        }
        "video/teacher" -> {
            val course = rows("courses", params).firstOrNull()?.asJsonObject
            val code = course?.get("speaker_code")?.asString
            if (code == null) JsonArray() else rows("teachers", mapOf("speaker_code" to code))
        }
        "video/pdf" -> rows("pdfs", params)
        "mine/learning" -> data["learning"]
        "mine/video_record" -> rows("videoRecords", params)
        "mine/exam_record" -> rows("examRecords", params)
        else -> null
    }

    /** The rows of a collection that match every non-empty parameter, then the page asked for. */
    private fun rows(name: String, params: Map<String, String>): JsonArray {
        var list = data.getAsJsonArray(name).map { it.asJsonObject.deepCopy() }
        for ((key, value) in params) {
            if (value.isEmpty()) continue
            list = when (key) {
                "page", "limit" -> list
                "name" -> list.filter { it.text("speaker_name").contains(value) }
                "yearpublisheds" -> list.filter { it.text("yearpublished") >= value }
                "yearpublishede" -> list.filter { it.text("yearpublished") <= value }
                else -> list.filter { it.text(key) == value }
            }
        }
        val page = params["page"]?.toIntOrNull()
        if (page != null) {
            val limit = params["limit"]?.toIntOrNull() ?: 10
            list = list.drop((page - 1) * limit).take(limit)
        }
        return JsonArray().apply { list.forEach { add(it) } }
    }

    private fun JsonObject.text(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""

    /** Hot courses, a section per category and per theme with its courses, then the teachers. */
    private fun home(): JsonArray {
        val sections = JsonArray()
        fun section(type: Int, key: String, value: JsonElement) =
            sections.add(JsonObject().apply { addProperty("itemType", type); add(key, value) })
        section(1, "new", rows("courses", mapOf("hot" to "1")))
        for (category in data.getAsJsonArray("categories").map { it.asJsonObject.deepCopy() }) {
            category.add("courselist", rows("courses", mapOf("type_code" to category.text("type_code"))))
            section(5, "course", category)
        }
        for (theme in data.getAsJsonArray("themes").map { it.asJsonObject.deepCopy() }) {
            theme.add("list", rows("courses", mapOf("topic_name" to theme.text("topic_name"))))
            section(4, "theme", theme)
        }
        section(3, "teacher", rows("teachers", emptyMap()))
        return sections
    }
}

// Stand-in for the app's stats server, which can't be had here. It takes form-encoded usage reports
// at POST /stats/usage, refuses (400) one that lacks a field, keeps and prints what it took, and
// answers 200 "ok". Start: mvn -q compile exec:java -Dexec.mainClass=statsserver.StatsServerKt [-Dexec.arguments=PORT]
package statsserver

import com.sun.net.httpserver.HttpServer

import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class StatsServer(port: Int) {
    val reports = CopyOnWriteArrayList<Map<String, String>>()

    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)

    val port: Int get() = server.address.port

    init {
        server.createContext("/stats/usage") { exchange ->
            val form = exchange.requestBody.bufferedReader().readText()
            val report = form.split("&").filter { it.isNotEmpty() }.associate {
                val (key, value) = (it.split("=", limit = 2) + "").map { part -> URLDecoder.decode(part, "UTF-8") }
                key to value
            }
            val missing = FIELDS.filter { report[it].isNullOrEmpty() } +
                (if (report["type"] == DURATION_TYPE && report["requestId"].isNullOrEmpty()) listOf("requestId") else emptyList())
            val (code, answer) = if (exchange.requestMethod != "POST" || missing.isNotEmpty()) {
                400 to "missing $missing"
            } else {
                reports.add(report)
                200 to "ok"
            }
            println("stats server $code: $report")
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start(): StatsServer = apply { server.start() }

    fun stop() {
        server.stop(0)
    }

    companion object {
        val FIELDS = listOf("startTime", "endTime", "duration", "type", "versionName", "versionNumber", "phoneModel", "network")

        /** UsageType.UsageDuration's value: only those reports carry a requestId. */
        const val DURATION_TYPE = "3"
    }
}

fun main(args: Array<String>) {
    val server = StatsServer(args.firstOrNull()?.toInt() ?: 8090).start()
    println("stats server on http://localhost:${server.port}/stats/usage")
}

/*
 * Sends usage reports over HttpURLConnection. Params collects and form-encodes the fields, report
 * runs the post on one shared background thread, and the outcome is handed back on the main
 * thread.
 */
package stats.usage.api

import android.os.Handler
import android.os.Looper

import core.request.RequestObserver

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * Posts a usage report, form-encoded, to the stats server at the system property stats.server
 * (default http://localhost:8090) under /stats/usage. The request runs on a background thread; the
 * observer hears on the main thread.
 */
class ReportRequest {
    class Params {
        /**
         * LinkedHashMap keeps fields in insertion order; putting a key again replaces its value
         * but keeps its first place.
         */
        private val values = LinkedHashMap<String, Any?>()

        fun put(key: String, value: Any?) {
            values[key] = value
        }

        /**
         * Keys and values are URL-encoded as UTF-8: a=1 and b="x y" give a=1&b=x+y, and a null
         * value is sent as the text null.
         */
        fun encode(): String = values.entries.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
        }
    }

    fun report(params: Params, observer: RequestObserver) {
        executor.execute {
            // Only the reply is chosen on the worker thread; an IOException, including a non-2xx
            // answer from post, becomes the onError call.
            val answer: () -> Unit = try {
                val body = post(params.encode())
                ({ observer.onSuccess(body) })
            } catch (e: IOException) {
                ({ observer.onError(e) })
            }
            Handler(Looper.getMainLooper()).post(answer)
        }
    }

    private fun post(form: String): String {
        val connection = URL(serverUrl() + "/stats/usage").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
            val code = connection.responseCode
            if (code !in 200..299) {
                throw IOException("stats server answered $code")
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        /**
         * A single thread, so reports are sent one at a time in submission order.
         */
        private val executor = Executors.newSingleThreadExecutor()

        fun serverUrl(): String = System.getProperty("stats.server", "http://localhost:8090")
    }
}

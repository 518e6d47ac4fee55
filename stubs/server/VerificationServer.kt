// Stand-in for the identity verification service, for the tests: POST /nin checks a NIN and phone.
package com.ralbero.blusaltsdk

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetSocketAddress

class VerificationServer(records: Map<String, String>) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/nin") { exchange ->
            val request = JSONObject(exchange.requestBody.reader().readText())
            val phone = records[request.optString("nin")]
            val (status, message) = when {
                exchange.requestHeaders.getFirst("apiKey").isNullOrEmpty() -> 401 to "No apiKey"
                phone == null -> 404 to "NIN not found"
                phone != request.optString("phone") -> 400 to "Wrong phone"
                else -> 200 to "NIN verified"
            }
            val reply = JSONObject().put("message", message).toString().toByteArray()
            exchange.sendResponseHeaders(status, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
    }
}

/*
 * Holds SDK-wide settings in a singleton and performs authenticated JSON calls over HTTP with
 * them. getInstanceAsync must run before request, which reads the lateinit credentials, and the
 * caller must set baseUrl separately. Failures come back as an IOException carrying the server's
 * message. awaitCallback turns a callback-style call into a suspend call.
 */
package com.ralbero.blusaltsdk

import android.content.Context
import com.microblink.MicroblinkSDK
import com.microblink.recognition.InvalidLicenceKeyException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object BluesaltSDK {
    var title: String? = null
    private lateinit var applicationContext: Context
    private lateinit var apiKey: String
    private lateinit var clientID: String
    private lateinit var appName: String
    lateinit var baseUrl: String
    /**
     * Only stores the values. It opens no connection and leaves baseUrl unset.
     */
    fun getInstanceAsync(
        apiKey: String, clientID: String,
        appName: String, applicationContext: Context
    ) {
        this.applicationContext = applicationContext
        this.apiKey = apiKey
        this.clientID = clientID
        this.appName = appName
        title = BluesaltSDK::class.java.canonicalName
    }

    @Throws(InvalidLicenceKeyException::class)
    private fun initializeBlinkID() {
        if (applicationContext == null) {
            throw java.lang.IllegalStateException("Application Context must not be null")
        }
        if (blinkIdLicence == null) {
            throw com.microblink.recognition.InvalidLicenceKeyException("Invalid Licence file")
        }
        MicroblinkSDK.setLicenseBuffer(
            blinkIdLicence,
            applicationContext
        )
    }

    private lateinit var blinkIdLicence: ByteArray

    /** Throws the reply's message when the status is 400 or more. */
    internal fun request(method: HttpMethod, path: String, body: JSONObject): JSONObject {
        // The URL is plain concatenation: baseUrl "host/api" with path "nin" gives "host/api/nin".
        val connection = URL("$baseUrl/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method.name
        // Every call sends these three headers. If getInstanceAsync has not run, reading them
        // throws UninitializedPropertyAccessException.
        mapOf("apiKey" to apiKey, "clientID" to clientID, "appName" to appName)
            .forEach(connection::setRequestProperty)
        // Only POST writes the body, so a GET ignores it.
        if (method == HttpMethod.POST) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // Error replies are read from errorStream, because inputStream throws for statuses of 400
        // and above.
        val failed = connection.responseCode >= 400
        val reply = JSONObject((if (failed) connection.errorStream else connection.inputStream).reader().readText())
        // The reply must be JSON with a "message" key, or JSONException is thrown first.
        if (failed) throw IOException(reply.getString("message"))
        return reply
    }

    /**
     * Suspends until block calls one of the callbacks. Calling a second one makes resume throw
     * IllegalStateException.
     */
    suspend inline fun <T> awaitCallback(crossinline block: (NetworkCallback<T>) -> Unit): T {
        return suspendCoroutine { cont ->
            block(object : NetworkCallback<T> {
                override fun onComplete(data: T) {
                    cont.resume(data)
                }
                override fun onFailure(ex: Exception) {
                    cont.resumeWithException(ex)
                }
            })
        }
    }
}

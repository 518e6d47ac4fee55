package com.ralbero.blusaltsdk

import android.content.Context
import com.microblink.MicroblinkSDK
import com.microblink.recognition.InvalidLicenceKeyException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Being an object, its context and licence are shared by the whole process.
 */
object BluesaltSDK {
    var title: String? = null
    private lateinit var applicationContext: Context
    /**
     * Must run before initializeBlinkID, since applicationContext is lateinit and reading it unset
     * throws.
     */
    fun getInstanceAsync(
        apiKey: String, clientID: String,
        appName: String, applicationContext: Context
    ) {
        this.applicationContext = applicationContext
        // Set to the canonical class name of this object, not to appName.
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

    /**
     * Inline with crossinline because block is called inside the anonymous callback, where a
     * non-local return is not allowed.
     */
    suspend inline fun <T> awaitCallback(crossinline block: (NetworkCallback<T>) -> Unit): T {
        // Resumes once; a second onComplete or onFailure call makes suspendCoroutine throw
        // IllegalStateException.
        return suspendCoroutine { cont ->
            block(object : NetworkCallback<T> {
                override fun onComplete(data: T) {
                    cont.resume(data)
                }
                override fun onFailure(ex: Exception) {
                    // The failure is rethrown at the suspension point, so callers catch ex
                    // directly.
                    cont.resumeWithException(ex)
                }
            })
        }
    }
}

/*
 * Verifies a NIN by POSTing to "nin" on a new thread and reporting the outcome through a task.
 */
package com.ralbero.blusaltsdk

import org.json.JSONObject
import kotlin.concurrent.thread

class NINVerifyer : Verifyer<NINVerificationType, VerificationResponse> {
    override fun verify(type: NINVerificationType): Task<VerificationResponse> {
        val task = NetworkTask<VerificationResponse>()
        // verify returns the task before this thread finishes.
        thread {
            try {
                val body = JSONObject().put("nin", type.nin).put("phone", type.phone)
                val reply = BluesaltSDK.request(HttpMethod.POST, "nin", body)
                // The reply's "message" field becomes the response.
                task.onComplete(VerificationResponse(reply.getString("message")))
            } catch (ex: Exception) {
                // Any exception, including a status of 400 or more from request, reaches
                // onFailure.
                task.onFailure(ex)
            }
        }
        return task
    }
}

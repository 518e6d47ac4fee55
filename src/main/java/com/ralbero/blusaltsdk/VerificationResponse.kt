/*
 * A verification outcome that holds only the server reply's message.
 */
package com.ralbero.blusaltsdk

data class VerificationResponse(
    val message: String,
)

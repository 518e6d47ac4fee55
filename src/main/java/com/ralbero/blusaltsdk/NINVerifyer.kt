package com.ralbero.blusaltsdk

/**
 * Ties Verifyer to NIN input and VerificationResponse output.
 */
class NINVerifyer : Verifyer<NINVerificationType, VerificationResponse> {
    override fun verify(type: NINVerificationType): Task<VerificationResponse> {
        throw NotImplementedError()
    }
}

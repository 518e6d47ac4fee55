// Stand-in for the document-scanning SDK's licence check: it refuses every licence.
package com.microblink

import android.content.Context
import com.microblink.recognition.InvalidLicenceKeyException

object MicroblinkSDK {
    fun setLicenseBuffer(licence: ByteArray, context: Context): Unit =
        throw InvalidLicenceKeyException("Licence refused")
}

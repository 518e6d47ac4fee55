// Stand-in for the document-scanning SDK's exception for a refused licence.
package com.microblink.recognition

class InvalidLicenceKeyException(message: String) : Exception(message)

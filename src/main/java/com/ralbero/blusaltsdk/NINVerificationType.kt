/*
 * Input for NIN verification, sent as the "nin" and "phone" body fields.
 */
package com.ralbero.blusaltsdk

data class NINVerificationType (val nin: String, val phone: String)

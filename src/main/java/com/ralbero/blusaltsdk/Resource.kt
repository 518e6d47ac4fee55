/*
 * A result wrapper: Success carries data, and Error carries a message with optional data.
 */
package com.ralbero.blusaltsdk

sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null,
) {
    class Success<T>(data: T) : Resource<T>(data)

    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
}

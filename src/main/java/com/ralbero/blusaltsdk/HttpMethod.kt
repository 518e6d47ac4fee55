/*
 * HTTP verbs for request; the name becomes the request method.
 */
package com.ralbero.blusaltsdk

enum class HttpMethod {
    POST,
    GET,
}

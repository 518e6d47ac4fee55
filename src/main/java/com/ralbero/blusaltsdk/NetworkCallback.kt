/*
 * The pair of callbacks that awaitCallback maps to resume or resumeWithException.
 */
package com.ralbero.blusaltsdk

interface NetworkCallback<T>{
    fun onComplete(data:T)
    fun onFailure(ex:Exception)
}

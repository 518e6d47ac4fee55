/*
 * A fun interface, so a lambda can take a failed task's exception.
 */
package com.ralbero.blusaltsdk

fun interface OnFailureListener {
    fun onFailure(exception:Exception)
}

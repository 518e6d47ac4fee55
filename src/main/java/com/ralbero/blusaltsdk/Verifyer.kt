/*
 * A contract for verifying an input T; the call returns a Task that yields TResult.
 */
package com.ralbero.blusaltsdk

interface Verifyer<in T, TResult> {
    fun verify(type: T): Task<TResult>
}

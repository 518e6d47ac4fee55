/*
 * Receives a task's result. Being contravariant, it also accepts listeners written for supertypes.
 */
package com.ralbero.blusaltsdk

interface OnSuccessListener<in TResult> {
    fun onSuccess(result: TResult)
}

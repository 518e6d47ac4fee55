/*
 * An asynchronous result for listeners. Both add methods return a Task, which allows chaining.
 */
package com.ralbero.blusaltsdk

abstract class  Task<T> {
    abstract fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T>
    abstract fun addOnFailureListenr(listener: OnFailureListener): Task<T>
}

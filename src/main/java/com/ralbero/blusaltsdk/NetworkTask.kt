/*
 * Backs the task with one CompletableFuture that network code completes through the callback
 * methods, and listeners chain onto that future.
 */
package com.ralbero.blusaltsdk

import java.util.concurrent.CompletableFuture

/**
 * The first onComplete or onFailure completes it, on any thread.
 */
class NetworkTask<T> : Task<T>(), NetworkCallback<T> {
    private val result = CompletableFuture<T>()

    override fun addOnSuccessListener(listener: OnSuccessListener<T>) =
        apply { result.thenAccept(listener::onSuccess) }

    override fun addOnFailureListenr(listener: OnFailureListener) =
        apply { result.whenComplete { _, ex -> if (ex != null) listener.onFailure(ex as Exception) } }

    override fun onComplete(data: T) {
        result.complete(data)
    }

    override fun onFailure(ex: Exception) {
        result.completeExceptionally(ex)
    }
}

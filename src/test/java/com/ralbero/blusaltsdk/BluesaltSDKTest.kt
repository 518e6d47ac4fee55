/*
 * Exercises SDK setup, the bridge from callbacks to coroutines, NIN verification against a local
 * server and NetworkTask's first-outcome rule, collecting every outcome in one blocking queue.
 */
package com.ralbero.blusaltsdk

import android.app.Application
import org.junit.Assert.*
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

class BluesaltSDKTest {
    /**
     * JUnit makes a new instance per test, so each test starts with an empty queue.
     */
    private val answers = LinkedBlockingQueue<Any>()
    private val listener = object : OnSuccessListener<Any> {
        override fun onSuccess(result: Any) = answers.put(result)
    }

    @Test
    fun getInstanceAsyncSetsTitle() {
        BluesaltSDK.getInstanceAsync("key", "client", "app", Application())
        assertEquals("com.ralbero.blusaltsdk.BluesaltSDK", BluesaltSDK.title)
    }

    @Test
    fun awaitCallbackSuspendsUntilTheCallbackFires() {
        val callbacks = mutableListOf<NetworkCallback<String>>()
        repeat(2) {
            // Each coroutine suspends in awaitCallback and hands its callback out through the
            // block, and its continuation queues the Result it resumes with.
            suspend { BluesaltSDK.awaitCallback { callbacks += it } }
                .startCoroutine(Continuation(EmptyCoroutineContext) { answers.put(it) })
        }
        assertTrue(answers.isEmpty())
        val failure = Exception("down")
        callbacks[0].onComplete("done")
        callbacks[1].onFailure(failure)
        // No wait comes before this check, so it expects each coroutine to resume on the thread
        // that fires its callback, in firing order.
        assertEquals(listOf(Result.success("done"), Result.failure<String>(failure)), answers.toList())
    }

    @Test
    fun ninVerifyerReportsTheServiceAnswer() {
        BluesaltSDK.getInstanceAsync("key", "client", "app", Application())
        BluesaltSDK.baseUrl = VerificationServer(mapOf("1234" to "0801")).url
        val seen = listOf("1234" to "0801", "1234" to "0802", "9999" to "0801").map { (nin, phone) ->
            NINVerifyer().verify(NINVerificationType(nin, phone))
                .addOnSuccessListener(listener).addOnFailureListenr { answers.put(it.message) }
            // A timeout yields null, which fails the comparison below.
            answers.poll(5, SECONDS)
        }
        // A success yields the response object, while each failure is expected to carry the
        // server's message text.
        assertEquals(listOf(VerificationResponse("NIN verified"), "Wrong phone", "NIN not found"), seen)
    }

    @Test
    fun networkTaskKeepsTheFirstOutcomeForLateListeners() {
        val task = NetworkTask<String>()
        task.onComplete("first")
        task.onFailure(Exception("second"))
        // The earlier onComplete won, so the failure listener never fires, and the success
        // listener runs immediately because the future is already done.
        task.addOnFailureListenr { answers.put(it) }.addOnSuccessListener(listener)
        assertEquals(listOf("first"), answers.toList())
    }
}

/*
 * Checks that startCoroutineUndispatched runs a suspend receiver lambda at once on the calling
 * thread. It then hands the completion continuation either the value or the thrown exception. Also
 * checks that a class loads by name.
 */
package app.coroutines

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class CoroutineIntrinsicsTest {
    @Test
    fun runsAtOnceInTheCallersThreadAndCompletesWithTheResultOrTheFailure() {
        var ranOn: Thread? = null
        var result: Result<String>? = null
        val block: suspend String.() -> String = { ranOn = Thread.currentThread(); this + "!" }
        // The block never suspends, so the completion has already stored result when the asserts
        // below run.
        block.startCoroutineUndispatched("done", Continuation(EmptyCoroutineContext) { result = it })
        assertSame(Thread.currentThread(), ranOn)
        assertEquals("done!", result!!.getOrThrow())

        val failing: suspend String.() -> String = { throw IllegalStateException("boom") }
        failing.startCoroutineUndispatched("x", Continuation(EmptyCoroutineContext) { result = it })
        assertEquals("boom", result!!.exceptionOrNull()!!.message)
    }

    @Test
    fun qmspEntryLoadsWithoutItsNativeLibrary() {
        // Class.forName also initializes the class, so any exception from its static initializer
        // fails the test.
        Class.forName("com.tencent.qmsp.sdk.u.U")
    }
}

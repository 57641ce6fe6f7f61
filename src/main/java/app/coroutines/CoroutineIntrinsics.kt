// Relies on internal coroutine machinery of the Kotlin stdlib and kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverFromStackFrame
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs the suspend block on the calling thread without dispatching it and reports every outcome
 * through the completion, never by throwing. A block that finishes without suspending resumes the
 * completion at once. A block that throws resumes it with a failure.
 */
public fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    // The returned continuation is the one that is resumed afterwards, so any wrapper added by the
    // debug probes also sees the result.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The context elements stay in place only while the block runs synchronously, and the
        // finally restores them even when the block throws.
        val oldState = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)

        }finally {
            restoreThreadContext(context, oldState)
        }
    }catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        // Returning here prevents a second resume with a success value.
        return
    }
    // A suspended block resumes the completion itself later.
    if (value === COROUTINE_SUSPENDED) return
    @Suppress("UNCHECKED_CAST")
    actualCompletion.resumeWith(Result.success(value as T))
}

/**
 * Runs the block undispatched as the body of the scope coroutine and returns its value directly.
 * It returns COROUTINE_SUSPENDED when the caller has to wait, either for the block or for its
 * children.
 */
internal fun <T, R> startCoroutineUndispatchedAndGet(
    coroutine: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    coroutine.initParentJob()

    val result =  try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        // A thrown exception becomes a state value, so it goes through the same completion path as
        // a normal result.
        CompletedExceptionally(e)
    }

    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // The state is either the final state or COMPLETING_WAITING_CHILDREN.
    val state: Any? = coroutine.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED // waiting for completion of a child
    if (state is CompletedExceptionally) { // got an exception

        var cause = state.cause
        val cont = coroutine.uCont
        // Stack recovery is applied only when it is enabled and the caller's continuation is a
        // stack frame.
        throw if (RECOVER_STACK_TRACES && cont is CoroutineStackFrame) recoverFromStackFrame(cause, cont) else cause
    }

    // Unwraps the state's internal box to give the plain result.
    return state.unboxState() // got the result -> return it
}

// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that re-enters kotlinx.coroutines.g.a when resumed; the high label bit marks the resumption.
class SuspendResultContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells the re-entered function this is a resumption, not a first
        // call.
        this.label = this.label or Int.MIN_VALUE
        return kotlinx.coroutines.g.a(this)
    }
}

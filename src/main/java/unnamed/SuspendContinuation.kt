// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Each resumption stores the unwrapped result, then calls owner.run with this continuation to
 * carry on the suspended call.
 */
class SuspendContinuation(val owner: SuspendSource, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var block: Function1<Any?, Any?>? = null
    var result: Any? = null
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with Int.MIN_VALUE sets the sign bit and keeps the other bits, so label 1 becomes
        // -2147483647.
        label = label or Int.MIN_VALUE
        return owner.run(this, null)
    }
}

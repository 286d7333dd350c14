/*
 * Drops values while predicate returns true. The first value it rejects sets the shared flag, and
 * from then on every value goes straight to next without the predicate being called.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ConditionalSuspendGate(val state: Ref.BooleanRef, val next: SuspendCollector, val predicate: SuspendPredicate) : SuspendCollector {
    override suspend fun emit(value: Any?) {
        if (state.element) {
            next.emit(value)
            return
        }
        if (!(predicate.invoke(value) as Boolean)) {
            state.element = true
            next.emit(value)
        }
    }
}

/*
 * One suspend-lambda class carries three bodies, chosen by the variant byte. Variant 0 swaps in a
 * new job chained to a JobSwitcher's current one. Variant 1 hands a ConnectionScopeImpl's raw
 * connection to a one-argument function. Any other variant starts a two-argument block under a
 * fresh job, blocks the thread until that job finishes, then returns its value or rethrows its
 * failure. invoke copies block and variant into a new instance through create, which also sets the
 * receiver, and then runs invokeSuspend on that copy with a successful Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

// Suspend lambda shared by several call sites; [variant] selects the body that runs.
class CoroutineBlock(@JvmField val block: Any?, completion: Continuation<*>, @JvmField val variant: Byte) :
    SuspendLambda(2, completion as Continuation<Any?>),
    Function2<Any?, Any?, Any?> {
    /**
     * Function blocks built this way always get variant 1.
     */
    constructor(completion: Continuation<*>, block: Function1<Any?, Any?>) : this(block, completion, 1)

    /**
     * Only create assigns this, and every invokeSuspend branch casts it, so instances built by a
     * constructor alone carry a null receiver.
     */
    @JvmField
    var receiver: Any? = null

    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Variants other than 0 and 1 are rebuilt as variant 2, so a stray byte value ends up on
        // the blocking path.
        return when (variant) {
            (0).toByte() -> CoroutineBlock(block as JobSwitcher, completion, 0).also { it.receiver = receiver }
            (1).toByte() -> CoroutineBlock(completion, block as Function1<Any?, Any?>).also { it.receiver = receiver }
            else -> CoroutineBlock(block as Function2<Any?, Any?, Any?>, completion, 2).also { it.receiver = receiver }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Casting p1 here means a receiver of the wrong type fails with ClassCastException before
        // any copy is created.
        return when (variant) {
            (0).toByte() -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            (1).toByte() -> (create(p1 as ConnectionScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(
                Result.success(Unit)
            )
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            (0).toByte() -> {
                // A failed resumption rethrows its exception before any state is touched.
                result.throwOnFailure()
                val scope = receiver as CoroutineScope
                val switcher = block as JobSwitcher
                // getAndSet empties the slot atomically, so exactly one caller receives the
                // previous job to pass into the chained block.
                val previous = switcher.currentJob.getAndSet(null) as kotlinx.coroutines.l?
                // launch a job chained to the previous one and store it if the slot is still empty
                return AtomicCompat.compareAndSet(
                    switcher.currentJob,
                    null,
                    kotlinx.coroutines.a.a(scope, null, null, ChainedJobBlock(previous, switcher, null, 1), 3, null)
                )
            }
            (1).toByte() -> {
                result.throwOnFailure()
                val scope = receiver as ConnectionScope
                // The wrapped function's return value becomes the lambda's result unchanged.
                return (block as Function1<Any?, Any?>).invoke((scope as ConnectionScopeImpl).rawConnection())
            }
            else -> {
                result.throwOnFailure()
                val scope = receiver as CoroutineScope
                val key = InterceptorKey.INSTANCE
                val dispatcher =
                    scope.coroutineContext[key] as kotlinx.coroutines.b
                // The loop below polls this job's state to decide when to stop blocking.
                val job = ActiveJob(true)
                job.Q(null)
                // UNDISPATCHED lets the body run on the calling thread until its first suspension.
                val start = CoroutineStart.UNDISPATCHED
                val body = ScopedBlock(job, block as Function2<Any?, Any?, Any?>, null, 10)
                val combined =
                    ContextUtils.combine(
                        EmptyCoroutineContext,
                        dispatcher,
                        true
                    )
                // fall back to the default dispatcher when no interceptor is present
                val context =
                    if (combined !== kotlinx.coroutines.i.a && combined[
                            key
                        ] == null) combined + kotlinx.coroutines.i.a else combined
                val defaultStart = CoroutineStart.DEFAULT
                val coroutine = LaunchedCoroutine(context, true)
                coroutine.start(start, coroutine, body)
                // An InterruptedException only triggers another pass, so interruption never ends
                // the wait while the job is still incomplete.
                while (job.N() is IncompleteState) {
                    try {
                        return BlockingRunner.runBlocking(
                            dispatcher,
                            JobBlock(job, null, 5)
                        )
                    } catch (t: InterruptedException) {
                        // interrupted: keep waiting while the job is still incomplete
                    }
                }
                val state = job.N()
                return if (state is IncompleteState) {
                    Errors.illegalState("This job has not completed yet")
                    null
                } else {
                    // A failed job rethrows its stored cause; otherwise the completed state is
                    // unboxed into the returned value.
                    if (state is FailedState) throw state.cause
                    JobStates.unbox(state)
                }
            }
        }
    }
}

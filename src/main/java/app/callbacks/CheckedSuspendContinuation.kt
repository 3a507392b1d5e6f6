/*
 * Runs ImageLoader.load for one request as a hand-written coroutine state machine and turns a
 * Failure result into a thrown exception. apply builds a fresh instance bound to the caller's
 * continuation and starts it. invokeSuspend uses label to tell the first run apart from the resume
 * after load has suspended.
 */
package app.callbacks

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import app.functions.BinaryFunction
import app.loading.Failure
import app.loading.LoadRequest
import app.loading.LoadResult
import app.notification.continuation.LambdaCoroutine

/**
 * Coroutine body that runs [ImageLoader.load] for [request] and rethrows the throwable of a
 * [Failure] result.
 */
class CheckedSuspendContinuation(
    val useCase: ImageLoader,
    val request: LoadRequest,
    cVar: Continuation<*>?
) : LambdaCoroutine(cVar), BinaryFunction {

    // 0 before the load call, 1 once it has been started
    var label = 0

    /**
     * The scope argument is ignored. Each start gets a new object with label 0, sharing only
     * useCase and request.
     */
    override fun create(obj: Any?, cVar: Continuation<*>): Continuation<Any?> {
        return CheckedSuspendContinuation(useCase, request, cVar)
    }

    /**
     * obj is the coroutine scope and obj2 the continuation. Starting with success(Unit) sends the
     * new instance down branch 0.
     */
    override fun apply(obj: Any?, obj2: Any?): Any? {
        return (create(obj as CoroutineScope?, obj2 as Continuation<*>) as CheckedSuspendContinuation).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        var result: Any? = null
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // A failure passed in at start, such as a cancellation, is rethrown here before
                // load is called.
                obj.getOrThrow()
                // label is set before the call, so any later resume of this continuation takes
                // branch 1.
                label = 1
                result = ImageLoader.load(useCase, request, this)
                // If load suspended, the marker goes back to the caller and the load outcome
                // arrives later through a resume.
                if (result === suspended) {
                    return suspended
                }
            }
            // On resume, obj carries the load outcome, and a failed Result throws here.
            1 -> result = obj.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both branches reach this point. A null or non-Failure outcome ends in Unit, so
        // successful load values are not returned.
        val response = result as LoadResult?
        if (response is Failure) {
            // The exception goes to whoever awaits this coroutine.
            throw response.throwable
        }
        return Unit
    }

}

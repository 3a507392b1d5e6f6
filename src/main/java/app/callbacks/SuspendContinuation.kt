/*
 * Wraps RemoteDataSource.fetch for one request as a coroutine state machine and returns whatever
 * fetch produces. apply creates an instance bound to the given continuation and starts it. label
 * records whether fetch has already been started.
 */
package app.callbacks

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import app.datasource.RemoteDataSource
import app.functions.BinaryFunction
import app.loading.LoadRequest
import app.notification.continuation.LambdaCoroutine

/**
 * Coroutine body that returns the result of [RemoteDataSource.fetch] for [request].
 */
class SuspendContinuation(
    val dataSource: RemoteDataSource,
    val request: LoadRequest,
    cVar: Continuation<*>?
) : LambdaCoroutine(cVar), BinaryFunction {

    // 0 before the fetch call, 1 once it has been started
    var label = 0

    /**
     * The scope argument is unused. The new instance starts at label 0 with the same dataSource
     * and request.
     */
    override fun create(obj: Any?, cVar: Continuation<*>): Continuation<Any?> {
        return SuspendContinuation(dataSource, request, cVar)
    }

    override fun apply(obj: Any?, obj2: Any?): Any? {
        return (create(obj as CoroutineScope?, obj2 as Continuation<*>) as SuspendContinuation).invokeSuspend(
            Result.success(Unit)
        )
    }

    /**
     * Runs once at start and once more if fetch suspends and later resumes this continuation.
     */
    override fun invokeSuspend(obj: Result<Any?>): Any? {
        var result: Any? = null
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                obj.getOrThrow()
                // label changes before fetch, so a resume of this continuation always lands in
                // branch 1.
                label = 1
                result = dataSource.fetch(request, this)
                // Returning the marker tells the caller the value will come later, through a
                // resume.
                if (result === suspended) {
                    return suspended
                }
            }
            // A failed Result passed on resume throws here instead of being returned.
            1 -> result = obj.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The fetch value is passed through unchanged, whether it came back directly or through
        // the resume.
        return result
    }

}

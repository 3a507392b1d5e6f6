package app.callbacks

import app.coroutines.Continuation2
import app.datasource.RemoteDataSource
import app.functions.BinaryFunction
import app.intrinsics.CoroutineState
import app.loading.LoadRequest
import app.notification.continuation.LambdaCoroutine
import app.scope.PromptAdapter
import app.util.ViewUtils

/**
 * Coroutine body that returns the result of [RemoteDataSource.fetch] for [request].
 */
class SuspendContinuation(
    val dataSource: RemoteDataSource,
    val request: LoadRequest,
    cVar: Continuation2<Any?>?
) : LambdaCoroutine(cVar), BinaryFunction {

    // 0 before the fetch call, 1 once it has been started
    var label = 0

    override fun create(obj: Any?, cVar: Continuation2<Any?>): Continuation2<Any?> {
        return SuspendContinuation(dataSource, request, cVar)
    }

    /**
     * Every apply call builds a new instance, so label always starts at 0 and earlier runs leave
     * no state behind.
     */
    override fun apply(obj: Any?, obj2: Any?): Any? {
        return (create(obj as PromptAdapter?, obj2 as Continuation2<Any?>) as SuspendContinuation).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(obj: Any?): Any? {
        var result = obj
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ViewUtils.throwOnFailure(result)
                // label is set before fetch, so a resume enters branch 1 instead of fetching
                // again.
                label = 1
                result = dataSource.fetch(request, this)
                // The fetched value then comes back through a later resume, not from this call.
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> ViewUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The fetch result is returned unchanged, whether it came back directly or through a
        // resume.
        return result
    }

}

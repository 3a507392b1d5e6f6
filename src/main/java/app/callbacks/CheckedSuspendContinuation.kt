package app.callbacks

import app.coroutines.Continuation2
import app.functions.BinaryFunction
import app.intrinsics.CoroutineState
import app.loading.Failure
import app.loading.LoadRequest
import app.loading.LoadResult
import app.notification.continuation.LambdaCoroutine
import app.scope.PromptAdapter
import app.util.ViewUtils

/**
 * Coroutine body that runs [ImageLoader.load] for [request] and rethrows the throwable of a
 * [Failure] result.
 */
class CheckedSuspendContinuation(
    val useCase: ImageLoader,
    val request: LoadRequest,
    cVar: Continuation2<Any?>?
) : LambdaCoroutine(cVar), BinaryFunction {

    // 0 before the load call, 1 once it has been started
    var label = 0

    override fun create(obj: Any?, cVar: Continuation2<Any?>): Continuation2<Any?> {
        return CheckedSuspendContinuation(useCase, request, cVar)
    }

    override fun apply(obj: Any?, obj2: Any?): Any? {
        return (create(obj as PromptAdapter?, obj2 as Continuation2<Any?>) as CheckedSuspendContinuation).invokeSuspend(
            Unit
        )
    }

    /**
     * label picks the branch. A fresh instance enters at 0. Re-entry with label 1 means the load
     * finished and obj carries its outcome.
     */
    override fun invokeSuspend(obj: Any?): Any? {
        var result = obj
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ViewUtils.throwOnFailure(result)
                // label is set before calling load, so a resume after suspension lands in branch 1
                // and does not start a second load.
                label = 1
                result = ImageLoader.load(useCase, request, this)
                // On suspension the marker goes back to the caller, and the load result arrives
                // later through a resume.
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> ViewUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only a Failure is turned into a throw. Any other result, including null, completes with
        // Unit.
        val response = result as LoadResult?
        if (response is Failure) {
            throw response.throwable
        }
        return Unit
    }

}

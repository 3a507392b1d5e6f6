/*
 * A coroutine state machine that disables the continue button, suspends through one yield and then
 * asks the hosting activity to open HomeActivity. apply creates an instance tied to the caller's
 * continuation and starts it with label 0. On resume, branch 1 skips the button step, so the
 * button is disabled only once.
 */
package app.createpin

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import androidx.appcompat.widget.j3_2
import app.functions.BinaryFunction
import app.notification.continuation.LambdaCoroutine
import app.views.ViewBindings
import com.google.android.material.button.MaterialButton
import com.zalrarix.incyte.ui.core.BaseActivity
import com.zalrarix.incyte.ui.home.HomeActivity

/**
 * Coroutine body that disables the continue button, suspends once and then opens [HomeActivity].
 */
class HomeNavigationContinuation(
    val binding4: j3_2,
    val fragment: CreatePinFragment,
    cVar: Continuation<*>?
) : LambdaCoroutine(cVar), BinaryFunction {

    // 0 before the suspension, 1 once it has been started
    var label = 0

    /**
     * The scope argument is ignored. The copy shares binding4 and fragment but starts at label 0.
     */
    override fun create(obj: Any?, cVar: Continuation<*>): Continuation<Any?> {
        return HomeNavigationContinuation(binding4, fragment, cVar)
    }

    /**
     * obj is the scope and obj2 the continuation. The new instance runs its first step
     * immediately.
     */
    override fun apply(obj: Any?, obj2: Any?): Any? {
        return (create(
            obj as CoroutineScope?,
            obj2 as Continuation<*>
        ) as HomeNavigationContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // A failed start result throws before the button is touched.
                obj.getOrThrow()
                (binding4.j as MaterialButton).isEnabled = false
                // Set before yielding, so the resume goes to branch 1 and does not disable the
                // button again.
                label = 1
                // If the yield suspends, the marker is returned. Navigation then happens when this
                // continuation is resumed.
                if (ViewBindings.yieldOnce(this) === suspended) {
                    return suspended
                }
            }
            // A failed resume, such as a cancellation, throws here and navigation is skipped.
            1 -> obj.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The cast requires the fragment to still be attached to a BaseActivity when execution
        // gets here after the yield.
        val baseActivity = fragment.activity as BaseActivity
        baseActivity.navigateTo(HomeActivity::class.java)
        return Unit
    }

}

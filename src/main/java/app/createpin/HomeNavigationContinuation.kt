package app.createpin

import androidx.appcompat.widget.j3_2
import app.coroutines.Continuation2
import app.functions.BinaryFunction
import app.intrinsics.CoroutineState
import app.notification.continuation.LambdaCoroutine
import app.scope.PromptAdapter
import app.util.ViewUtils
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
    cVar: Continuation2<Any?>?
) : LambdaCoroutine(cVar), BinaryFunction {

    // 0 before the suspension, 1 once it has been started
    var label = 0

    /**
     * The copy holds the same binding and fragment but starts at label 0.
     */
    override fun create(obj: Any?, cVar: Continuation2<Any?>): Continuation2<Any?> {
        return HomeNavigationContinuation(binding4, fragment, cVar)
    }

    override fun apply(obj: Any?, obj2: Any?): Any? {
        return (create(
            obj as PromptAdapter?,
            obj2 as Continuation2<Any?>
        ) as HomeNavigationContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ViewUtils.throwOnFailure(obj)
                (binding4.j as MaterialButton).isEnabled = false
                label = 1
                // This suspends once. Execution continues in branch 1 when resumed.
                if (ViewBindings.yieldOnce(this) === suspended) {
                    return suspended
                }
            }
            1 -> ViewUtils.throwOnFailure(obj)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // This runs after the suspension. The fragment must then still have an activity that is a
        // BaseActivity, or the cast throws before navigation.
        val baseActivity = fragment.activity as BaseActivity
        baseActivity.navigateTo(HomeActivity::class.java)
        return Unit
    }

}

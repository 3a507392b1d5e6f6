package app.notification.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's SuspendLambda under the name the app's coroutine bodies extend: a suspend lambda of two
 * arguments (the scope and the continuation) that kotlinx.coroutines starts through create and
 * invokeSuspend.
 */
public abstract class LambdaCoroutine extends SuspendLambda {
   public LambdaCoroutine(Continuation completion) {
      super(2, completion);
   }
}

/*
 * Base for continuations with restricted suspension. The constructor accepts a null completion or
 * one whose context is EmptyContext and rejects any other, and getContext always returns the empty
 * context.
 */
package app.notification.continuation;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyContext;

public abstract class RestrictedCoroutine extends BaseContinuation {
   public RestrictedCoroutine(Continuation completion) {
      super(completion);
      if (completion != null && completion.getContext() != EmptyContext.INSTANCE) {
         throw new IllegalArgumentException(("Coroutines with restricted suspension must have EmptyCoroutineContext").toString());
      }
   }

   @Override
   public final CoroutineContext getContext() {
      return (CoroutineContext)EmptyContext.INSTANCE;
   }
}

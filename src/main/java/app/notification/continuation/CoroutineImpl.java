/*
 * Continuation base that keeps its coroutine context. The one-argument constructor takes the
 * context from the completion, and getContext returns it, throwing when it is null.
 * releaseIntercepted works on the completion field when it holds a continuation other than this
 * one, then always sets the field to ReleasedContinuation.INSTANCE.
 */
package app.notification.continuation;

import kotlin.jvm.internal.Intrinsics;

import coroutines.ContextElement;
import coroutines.ContinuationInterceptor;
import coroutines.ContinuationKey;
import coroutines.Continuation;
import coroutines.CoroutineContext;

public abstract class CoroutineImpl extends BaseContinuation {
   public transient Continuation completion;
   public final CoroutineContext coroutineContext;

   public CoroutineImpl(Continuation completion, CoroutineContext _context) {
      super(completion);
      this.coroutineContext = _context;
   }

   public CoroutineImpl(Continuation completion) {
      // A null completion leaves the context null, so a later getContext call throws
      // NullPointerException.
      this(completion, completion != null ? completion.getContext() : null);
   }

   @Override
   public final CoroutineContext getContext() {
      CoroutineContext context = this.coroutineContext;
      Intrinsics.checkNotNull(context);
      return context;
   }

   @Override
   public final void releaseIntercepted() {
      Continuation intercepted = this.completion;
      if (intercepted != null && intercepted != this) {
         CoroutineContext context = this.coroutineContext;
         Intrinsics.checkNotNull(context);
         int interceptorId = ContinuationInterceptor.ID;
         ContextElement element = context.get(ContinuationKey.INSTANCE);
         Intrinsics.checkNotNull(element);
         ContinuationInterceptor interceptor = (ContinuationInterceptor)element;
         ((kotlinx.coroutines.internal.d_2)intercepted).k();
      }

      // Because this is set on every call, a repeated call finds a different object and repeats
      // none of the work above.
      this.completion = ReleasedContinuation.INSTANCE;
   }
}

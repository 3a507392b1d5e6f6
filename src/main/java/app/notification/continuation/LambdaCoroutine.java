package app.notification.continuation;

import functions.CoroutineLambda;
import functions.LambdaStringRenderer;

import kotlin.jvm.internal.Intrinsics;

import coroutines.Continuation;

public abstract class LambdaCoroutine extends CoroutineImpl implements CoroutineLambda {
   public final int arity;

   public LambdaCoroutine(Continuation completion) {
      super(completion);
      // The arity is fixed at 2 for every subclass.
      this.arity = 2;
   }

   @Override
   public final int getArity() {
      return this.arity;
   }

   @Override
   public final String toString() {
      // Without a caller the lambda renders itself; otherwise the parent's form is used.
      if (this.caller == null) {
         String rendered = LambdaStringRenderer.renderer.renderLambdaToString(this);
         Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
         return rendered;
      } else {
         return super.toString();
      }
   }
}

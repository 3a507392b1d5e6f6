/*
 * Base for suspend lambdas with a fixed arity of 2, which is passed to SuspendLambda and returned
 * by getArity. toString renders the lambda through reflection when no completion is attached and
 * otherwise uses the inherited text.
 */
package app.notification.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public abstract class LambdaCoroutine extends SuspendLambda {
   public final int arity;

   public LambdaCoroutine(Continuation completion) {
      super(2, completion);
      this.arity = 2;
   }

   @Override
   public final int getArity() {
      return this.arity;
   }

   @Override
   public final String toString() {
      if (this.getCompletion() == null) {
         String rendered = Reflection.renderLambdaToString(this);
         Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
         return rendered;
      } else {
         return super.toString();
      }
   }
}

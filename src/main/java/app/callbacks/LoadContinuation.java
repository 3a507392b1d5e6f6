/*
 * Resumes a suspended ImageLoader.execute call: invokeSuspend records the resumed value, flags
 * label and calls execute again with itself. The public slot fields are there to hold execute's
 * saved state.
 */
package app.callbacks;

import coil.memory.RequestDelegate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public RequestDelegate L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public y1.j_2 L$8;
    public y1.k_2 L$9;
    public int I$0;
    public final ImageLoader owner;
    public Object value;
    public int label;

    public LoadContinuation(ImageLoader imageLoader, Continuation continuation) {
        super(continuation);
        this.owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // ORs in the sign bit, leaving the lower bits of label unchanged, and then re-enters
        // execute with a null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return ImageLoader.execute(this.owner, null, this);
    }
}

package app.callbacks;

import app.model.Analytics;
import va.q_2;

public final class LoaderExceptionHandler extends z7.a_2 implements q_2 {
    public final ImageLoader owner;

    public LoaderExceptionHandler(ImageLoader imageLoader) {
        super(Analytics.exceptionHandlerKey);
        this.owner = imageLoader;
    }

    @Override
    public final void handleException(z7.j_2 coroutineContext, Throwable th) {
        // The throwable is dropped, and nothing is logged or rethrown.
        this.owner.getClass();
    }
}

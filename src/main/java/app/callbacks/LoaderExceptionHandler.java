/*
 * Coroutine exception handler bound to one ImageLoader and keyed in the coroutine context by
 * Analytics.exceptionHandlerKey.
 */
package app.callbacks;

import app.model.Analytics;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoaderExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ImageLoader owner;

    public LoaderExceptionHandler(ImageLoader imageLoader) {
        super(Analytics.exceptionHandlerKey);
        this.owner = imageLoader;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Only touches the owner, which throws if it is null; the context and throwable are
        // otherwise ignored.
        this.owner.getClass();
    }
}

package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class RequestValidator implements InterceptorHolder {
    /**
     * Apart from passing the request to Intrinsics.checkNotNullParameter, this has no effect.
     */
    public final void a(y1.j_2 request) {
        Intrinsics.checkNotNullParameter(request, "request");
    }
}

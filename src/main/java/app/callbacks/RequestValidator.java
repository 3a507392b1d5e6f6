package app.callbacks;

import w7.n_2;

public final class RequestValidator implements InterceptorHolder {
    /**
     * Apart from passing the request to n_2.A, this has no effect.
     */
    public final void a(y1.j_2 request) {
        n_2.A(request, "request");
    }
}

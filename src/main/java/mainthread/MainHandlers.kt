/*
 * Obtains an asynchronous main-looper Handler through reflection and, the first time the companion
 * is initialized, tries to wrap one as a coroutine dispatcher.
 */
package mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainHandlers {

    companion object {

        @Volatile
        private var choreographer: Choreographer? = null

        // Handler.createAsync is looked up reflectively
        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            return try {
                // createAsync is static, hence the null receiver. Any failure, such as
                // NoSuchMethodException when the method is absent or InvocationTargetException,
                // reaches the caller unchanged.
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } catch (throwable: Throwable) {
                throw throwable
            }
        }

        init {
            // The result is not kept; a failure just yields null
            val mainHandler: HandlerDispatcher? = try {
                    createMainHandler(
                        Looper.getMainLooper()
                    ).asCoroutineDispatcher()
            } catch (e: Throwable) {
                null
            }
        }
    }
}

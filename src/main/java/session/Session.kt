package session

import com.zalrarix.incyte.containers.user.UserAuthContainer
import com.zalrarix.incyte.containers.user.UserContainer

/** The signed-in user's session on this device. */
object Session {

    /** Forgets the signed-in user: the stored tokens, PIN and user details. */
    @JvmStatic
    fun clear() {
        UserAuthContainer.deleteUserAuth()
        UserContainer.deleteUserDetails()
    }
}

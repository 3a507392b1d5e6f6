package app.receiver

/** What ResponseReceiver's mode 0 serves: the screen to reload and the kind of change that asked for it. */
class ModeObserver(val owner: Owner, val kind: Int) {

    interface Owner {
        fun refresh(force: Boolean)
    }
}

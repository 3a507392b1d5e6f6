package app.model

/** Analytics state kept for the session. */
object Analytics {
    /** Set once the user's id is registered as a global analytics property. */
    var userIdSetAnalytics = false
}

package sessions

/** The owner of a session. */
open class SessionOwner

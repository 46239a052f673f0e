package editing

/** An open text-editing session. */
class EditSession

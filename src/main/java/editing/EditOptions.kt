package editing

/** The options a text-editing session was opened with. */
class EditOptions

package y4

/** The handle a popup update returns; disposing it does nothing. */
class g_2

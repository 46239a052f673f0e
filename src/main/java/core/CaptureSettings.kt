package core

/** Settings of one capture request, with its tags. */
class CaptureSettings(@JvmField val tags: TagMap)

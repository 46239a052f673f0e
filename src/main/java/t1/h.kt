package t1

/** A drag or press that has started. */
class h

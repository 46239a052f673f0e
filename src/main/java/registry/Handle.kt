package registry

/** Marks an object that serves a channel's calls. */
interface Handle

package cameraimpl

/** The clock that frame timestamps use. */
enum class Timebase { UPTIME, REALTIME }

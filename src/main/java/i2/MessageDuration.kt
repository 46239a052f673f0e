package i2

/** How long a message stays: a short or long time, or until dismissed. */
enum class MessageDuration {
    Short,
    Long,
    Indefinite,
}

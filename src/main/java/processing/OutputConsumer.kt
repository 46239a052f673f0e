package processing

/** Takes a processed output. */
fun interface OutputConsumer {
    fun accept(output: ProcessedOutput)
}

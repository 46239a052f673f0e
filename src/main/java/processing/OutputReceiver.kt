package processing

/** Takes a processed output of a dual processor. */
fun interface OutputReceiver {
    fun accept(output: ProcessedOutput)
}

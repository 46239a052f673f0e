package commands

import editing.EditCommand

/** Renders one command of a failed batch; the failing one is marked with "> ". */
class CommandDescriber(private val failed: EditCommand?, private val owner: Any?) : (Any?) -> CharSequence {
    override fun invoke(command: Any?): CharSequence = (if (command === failed) " > " else "   ") + command
}

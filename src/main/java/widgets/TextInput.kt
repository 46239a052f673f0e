package widgets

import android.content.Context
import android.widget.EditText

/** An edit-text widget. */
open class TextInput(context: Context) : EditText(context)

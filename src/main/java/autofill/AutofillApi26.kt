package autofill

import android.view.View
import android.view.autofill.AutofillId

/** Autofill calls that exist from API 26. */
object AutofillApi26 {
    @JvmStatic
    fun getAutofillId(view: View): AutofillId? = view.autofillId
}

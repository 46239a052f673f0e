package androidx.fragment.app;

import android.app.Activity;

/** The host activity that paywalls are presented from. */
public class p0_2 extends Activity {
}

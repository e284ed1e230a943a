/* The player screen's base activity. */
package app.receiver;

import android.app.Activity;

public class n_2 extends Activity {
}

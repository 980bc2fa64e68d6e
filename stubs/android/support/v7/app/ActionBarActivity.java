// Stand-in for the support library's ActionBarActivity, which no registry here serves:
// a plain Activity, whose own action bar MainActivity's menu goes to.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the support library's class, this adds no getSupportActionBar.
 */
public class ActionBarActivity extends Activity {
}

package zenmerel.org.warface_app;

import android.app.Activity;

// The launcher activity, so that the app can be opened; it has no layout and no behaviour of its own.
public class MainActivity extends Activity {
}

package androidx.appcompat.app;

/** Stand-in for AppCompat's AppCompatActivity (not served here): a plain Activity. */
public class AppCompatActivity extends android.app.Activity {
}

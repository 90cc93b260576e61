package e;

/** Stand-in for AppCompat's AppCompatActivity (not served here): a plain Activity. */
public class i_2 extends android.app.Activity {
}

// Stands for the support library's AppCompatActivity: a plain Activity.
package android.support.v7.app;

public class c_2 extends android.app.Activity {
}

// Stand-in for AndroidX AppCompat's AppCompatActivity (not served here): written from its one
// caller, utilcode's UtilsTransActivity, which extends it; without it utilcode's ToastUtils can't
// load on Android 7.1 and later. The app itself runs on the support library, so this is that
// library's AppCompatActivity under the AndroidX name.
package androidx.appcompat.app;

public class AppCompatActivity extends android.support.v7.app.AppCompatActivity {
}

package android.support.v4.app;

/**
 * Compile-only stand-in for the support library's android.support.v4.app.Fragment.
 * The served com.yanzhenjie:permission AndPermission has overloads taking this type, and javac
 * needs the class to exist to resolve calls such as AndPermission.with(Context). An empty class is
 * enough: nothing in the app creates or passes one.
 */
public class Fragment {
}

/*
 * Stand-in for the support library's FragmentActivity (com.android.support:support-v4, not served). Glide
 * 3.7 names it in an overload of Glide.with; the app's activities are AndroidX ones, so none is ever made.
 */
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}

/*
 * Stand-in for the support library's FragmentTransaction (com.android.support, which no registry here serves):
 * Glide 3, on the class path, names it; the app's screens are AndroidX ones, so Glide never uses it.
 */
package android.support.v4.app;

/**
 * This class is empty, unlike the support library's FragmentTransaction, which declares add,
 * remove and commit.
 */
public abstract class FragmentTransaction {
}

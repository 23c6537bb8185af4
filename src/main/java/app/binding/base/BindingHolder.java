/*
 * Holds one public, mutable AppUpdateInfo reference in the field binder.
 */
package app.binding.base;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public class BindingHolder {
    public AppUpdateInfo binder;
}

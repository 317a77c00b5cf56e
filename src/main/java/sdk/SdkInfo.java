/*
 * Reads this app's versionCode from the package manager, using the context kept by AppContext.
 */
package sdk;

import static com.bumptech.glide.AppContext.appContext;

import android.content.pm.PackageManager;

public final class SdkInfo {

    private SdkInfo() {
    }

    public static int versionCode() {
        try {
            return appContext().getPackageManager().getPackageInfo(appContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is rethrown as an unchecked IllegalStateException, so callers need
            // no try block.
            throw new IllegalStateException(e);
        }
    }
}

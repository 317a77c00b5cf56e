package sdk;

import static com.bumptech.glide.c_2.j;

import android.content.pm.PackageManager;

public final class SdkInfo {

    private SdkInfo() {
    }

    public static int versionCode() {
        try {
            return j().getPackageManager().getPackageInfo(j().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

package app.device;

import static com.bumptech.glide.AppContext.appContext;
import static com.bumptech.glide.AppContext.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.bumptech.glide.AppPreferences;

import bytes.ArraySlice;

import decoder.ByteArrayResource;
import decoder.ByteBufferMediaSource;
import decoder.RetrieverInitializer;

import deviceinfo.JsonEncoder;
import deviceinfo.NetworkTypeNames;

import engine.ResourceHandle;

import executor.ExecutorWrapper;

import factory.InstanceFactory;

import function.Mapper;

import gif.AnimatedDrawable;

import holder.IntValueHolder;

import java.io.File;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

import listener.TaskListener;

import loader.Loader;
import loader.LoaderFactory;
import loader.MultiLoaderFactory;
import loader.SimpleLoader;
import loader.UriStreamLoader;

import okhttp3.TlsVersion;

import options.DecodeOptions;

import provider.InstanceProvider;

import retriever.RetrieverBinder;

import sdk.SdkInfo;

import transcoder.Transcoder;

public final class DeviceInfoFactory
        implements LoaderFactory,
        RetrieverInitializer,
        RetrieverBinder,
        Transcoder,
        Mapper,
        InstanceProvider,
        TaskListener,
        InstanceFactory {

    public int kind;

    public static volatile DeviceInfoFactory instance;

    public DeviceInfoFactory(int kind) {
        this.kind = kind;
    }

    public static TlsVersion parseTlsVersion(String javaName) {
        switch (javaName.hashCode()) {
            case 79201641:
                if (javaName.equals("")) {
                    return TlsVersion.SSL_3_0;
                }
                break;
            case 79923350:
                if (javaName.equals("")) {
                    return TlsVersion.TLS_1_0;
                }
                break;
            case -503070503:
                if (javaName.equals("")) {
                    return TlsVersion.TLS_1_1;
                }
                break;
            case -503070502:
                if (javaName.equals("")) {
                    return TlsVersion.TLS_1_2;
                }
                break;
            case -503070501:
                if (javaName.equals("")) {
                    return TlsVersion.TLS_1_3;
                }
                break;
            default:
                break;
        }

        throw new IllegalArgumentException("Unexpected TLS version: " + javaName);
    }

    public static String buildDeviceInfo(List list) {
        HashMap hashMap = new HashMap();

        String keySdk = g("");
        HashMap hashMapSdk = new HashMap();
        Context context = appContext();
        hashMapSdk.put(g(""), UUID.randomUUID().toString());
        hashMapSdk.put(g(""), String.valueOf(System.currentTimeMillis()));
        hashMapSdk.put(g(""), appContext().getPackageName());
        hashMapSdk.put(g(""), String.valueOf(SdkInfo.versionCode()));

        // stored random id, created on first use
        String keyStoredId = g("");
        String storedId = AppPreferences.getString(g(""));
        if (storedId.equals("")) {
            storedId = UUID.randomUUID().toString();
            AppPreferences.putString(g(""), storedId);
        }
        hashMapSdk.put(keyStoredId, storedId);

        String keyAndroidId = g("");
        String androidId = Settings.Secure.getString(appContext().getContentResolver(), "android_id");
        if ("".equals(androidId) || androidId == null) {
            androidId = "";
        }
        hashMapSdk.put(keyAndroidId, androidId);

        // screen width in dp, -1 when no window manager is available
        String widthKey = g("");
        WindowManager windowManager = (WindowManager) appContext().getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = -1;
        int screenWidth;
        if (windowManager == null) {
            screenWidth = -1;
        } else {
            Point size = new Point();
            windowManager.getDefaultDisplay().getRealSize(size);
            screenWidth = (int) (size.x / Resources.getSystem().getDisplayMetrics().density + 0.5f);
        }
        hashMapSdk.put(widthKey, String.valueOf(screenWidth));

        String languageKey = g("");
        String language = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        hashMapSdk.put(languageKey, language);
        hashMapSdk.put(g(""), g(""));
        hashMapSdk.put(g(""), String.valueOf(Build.VERSION.SDK_INT));
        hashMapSdk.put(g(""), Build.MANUFACTURER);
        hashMapSdk.put(g(""), Build.BRAND);
        String modelKey = g("");
        String model = Build.MODEL;
        if (model == null) {
            model = "";
        }
        String deviceModel = model.trim().replaceAll("", "");
        hashMapSdk.put(modelKey, deviceModel);

        // screen height in dp, -1 when no window manager is available
        String heightKey = g("");
        WindowManager heightWindowManager = (WindowManager) appContext().getSystemService(Context.WINDOW_SERVICE);
        if (heightWindowManager != null) {
            Point size = new Point();
            heightWindowManager.getDefaultDisplay().getRealSize(size);
            screenHeight = (int) (size.y / Resources.getSystem().getDisplayMetrics().density + 0.5f);
        }
        hashMapSdk.put(heightKey, String.valueOf(screenHeight));

        String orientationKey = g("");
        boolean isVertical = appContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        hashMapSdk.put(orientationKey, g(isVertical ? "" : ""));

        String keyNetworkType = g("");
        // 1 ethernet, 2 wifi, 3..6 mobile generations, 7 other, 8 none
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ethernetInfo;
        NetworkInfo.State state;
        boolean ethernetConnected = connectivityManager != null
                && (ethernetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)) != null
                && (state = ethernetInfo.getState()) != null
                && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING);
        int networkType;
        if (ethernetConnected) {
            networkType = 1;
        } else {
            ConnectivityManager activeManager = (ConnectivityManager) appContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info;
            if (activeManager == null) {
                info = null;
            } else {
                info = activeManager.getActiveNetworkInfo();
            }
            if (info != null && info.isAvailable()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = 2;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_GSM:
                            networkType = 6;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            networkType = 5;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                            networkType = 4;
                            break;
                        case TelephonyManager.NETWORK_TYPE_NR:
                            networkType = 3;
                            break;
                        default: {
                            String subtypeName = info.getSubtypeName();
                            if (!subtypeName.equalsIgnoreCase("TD-SCDMA") && !subtypeName.equalsIgnoreCase("")
                                    && !subtypeName.equalsIgnoreCase("")) {
                                networkType = 7;
                                break;
                            }
                            networkType = 5;
                            break;
                        }
                    }
                } else {
                    networkType = 7;
                }
            } else {
                networkType = 8;
            }
        }
        hashMapSdk.put(keyNetworkType, NetworkTypeNames.nameOf(networkType).substring(8).toLowerCase());

        hashMapSdk.put(g(""), String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 60 / 1000));

        hashMapSdk.put(g(""), AppPreferences.getString(g("")));
        hashMapSdk.put(g(""), "");

        String keyUUID = g("");
        String storedUuid = AppPreferences.getString(g(""));
        if (storedUuid.equals("")) {
            storedUuid = UUID.randomUUID().toString();
            AppPreferences.putString(g(""), storedUuid);
        }
        hashMapSdk.put(keyUUID, storedUuid);

        // time of the first call, stored once
        String keyFirstBootTime = g("");
        String readKey = g("");
        long firstBootTime = AppPreferences.defaultPreferences().getLong(readKey, -1L);
        if (firstBootTime == -1L) {
            firstBootTime = System.currentTimeMillis();
            String storeKey = g("");
            SharedPreferences.Editor editor = AppPreferences.defaultPreferences().edit();
            editor.putLong(storeKey, firstBootTime);
            editor.apply();
        }
        hashMapSdk.put(keyFirstBootTime, String.valueOf(firstBootTime));

        hashMapSdk.put(g(""), String.valueOf(Resources.getSystem().getDisplayMetrics().densityDpi));

        String keyIsRooted = g("");
        boolean isRooted;
        if (Settings.Secure.getInt(context.getContentResolver(), "adb_enabled", 0) == 0
                && Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0) == 0) {
            String[] rootPackages = g("").split(g(""));
            PackageManager pm = context.getPackageManager();
            boolean hasRoot = false;
            for (String rootPackage : rootPackages) {
                try {
                    pm.getPackageInfo(rootPackage, PackageManager.GET_META_DATA);
                    hasRoot = true;
                    break;
                } catch (PackageManager.NameNotFoundException e) {
                    // not installed, try the next one
                }
            }
            isRooted = hasRoot;
        } else {
            // USB debugging or developer options are enabled
            isRooted = true;
        }
        hashMapSdk.put(keyIsRooted, String.valueOf(isRooted));

        String keyIsHooked = g("");
        boolean isHooked = false;
        try {
            isHooked =
                    Build.MANUFACTURER.contains(g(""))
                            || Build.MODEL.contains(g(""))
                            || Build.MODEL.toLowerCase().contains(g(""))
                            || Build.MODEL.contains(g(""))
                            || Build.MODEL.contains(g(""))
                            || Objects.equals(Build.HARDWARE, g(""))
                            || Objects.equals(Build.HARDWARE, g(""))
                            || Build.HARDWARE.toLowerCase().contains(g(""))
                            || Build.FINGERPRINT.startsWith(g(""))
                            || Objects.equals(Build.PRODUCT, g(""))
                            || Objects.equals(Build.PRODUCT, g(""))
                            || Objects.equals(Build.PRODUCT, g(""))
                            || Objects.equals(Build.PRODUCT, g(""))
                            || Build.PRODUCT.toLowerCase().contains(g(""))
                            || (Build.BRAND.startsWith(g(""))
                            && Build.DEVICE.startsWith(g("")));
            if (!isHooked) {
                // any of these files existing also counts
                String[] probePaths = {g(""), g(""),
                        g(""), g(""), g(""), g(""),
                        g(""), g(""), g(""), g(""), g(""), g(""), g(""),
                        g(""), g(""),
                        g(""), g("")};
                for (String probePath : probePaths) {
                    File file = new File(probePath);
                    if (file.exists()) {
                        isHooked = true;
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            isHooked = false;
        }
        hashMapSdk.put(keyIsHooked, String.valueOf(isHooked));

        String keyTransport = g("");
        boolean isVpn = false;
        try {
            ConnectivityManager transportManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network activeNetwork = transportManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = transportManager.getNetworkCapabilities(activeNetwork);
            isVpn = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        hashMapSdk.put(keyTransport, String.valueOf(isVpn));

        boolean adbEnabled = Settings.Secure.getInt(appContext().getContentResolver(), "adb_enabled", 0) > 0;
        hashMapSdk.put(g(""), String.valueOf(adbEnabled));

        hashMap.put(keySdk, hashMapSdk);
        hashMap.put(g(""), list);
        return JsonEncoder.encode(hashMap);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 9:
                return new ExecutorWrapper(Executors.newSingleThreadExecutor());
            default:
                return new IntValueHolder(0);
        }
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onError(Exception exc) {

    }

    @Override
    public final void onMessage(long time, String message) {

    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final ResourceHandle transform(ResourceHandle resource, DecodeOptions options) {
        ByteBuffer buffer = ((AnimatedDrawable) resource.get()).state.frameLoader.decoder.rawData.asReadOnlyBuffer();
        ArraySlice slice;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            slice = new ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            slice = null;
        }

        byte[] content;
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
            content = buffer.array();
        } else {
            ByteBuffer input = buffer.asReadOnlyBuffer();
            content = new byte[input.limit()];
            ((Buffer) input).position(0);
            input.get(content);
        }
        return new ByteArrayResource(content);
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final Object apply(Object obj) {
        return obj;
    }

    @Override
    public final void setDataSourceFromBuffer(MediaMetadataRetriever mediaMetadataRetriever, Object object) {
        ByteBuffer byteBuffer = (ByteBuffer) object;
        mediaMetadataRetriever.setDataSource(new ByteBufferMediaSource(byteBuffer));
    }

    @Override
    public final Loader createDecoder(MultiLoaderFactory factory) {
        switch (this.kind) {
            case 4:
                return new SimpleLoader(0);
            default:
                return new UriStreamLoader(factory.buildLoader(Uri.class, InputStream.class), 0);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 15:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    public DeviceInfoFactory() {
        this(11);
    }

    // kinds outside 16..27 fall back to 1
    public DeviceInfoFactory(int kind, int reserved) {
        this(kind >= 16 && kind <= 27 ? kind : 1);
    }
}

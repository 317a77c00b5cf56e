/*
 * Prints three DeviceInfoFactory results under Robolectric: the JSON from buildDeviceInfo, the
 * parsed TLS version or the error message, and the text createDecoder reads back from a cached
 * file. It runs as a test but asserts nothing.
 */
package app;

import android.net.Uri;

import app.device.DeviceInfoFactory;

import com.bumptech.glide.AppContext;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import loader.MultiLoaderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// the example: run with mvn -q test -Dtest=DeviceInfoExample
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoExample {

    @Test
    public void run() throws Exception {
        System.out.println("buildDeviceInfo: " + DeviceInfoFactory.buildDeviceInfo(Arrays.asList("a", "b")));

        try {
            // The tests expect TLSv1.2 to be refused, so the catch prints the exception message
            // instead.
            System.out.println("parseTlsVersion: " + DeviceInfoFactory.parseTlsVersion("TLSv1.2"));
        } catch (IllegalArgumentException e) {
            System.out.println("parseTlsVersion: " + e.getMessage());
        }

        File file = new File(AppContext.appContext().getCacheDir(), "example.txt");
        Files.write(file.toPath(), "hello from a file".getBytes(StandardCharsets.UTF_8));
        // Ignores both class arguments and returns a loader that opens the Uri through the content
        // resolver.
        MultiLoaderFactory factory = (modelClass, dataClass) ->
                model -> AppContext.appContext().getContentResolver().openInputStream((Uri) model);
        // Kind 0 turns the string into a Uri before calling that loader; try-with-resources closes
        // the stream.
        try (InputStream in = (InputStream) new DeviceInfoFactory(0).createDecoder(factory)
                .load(Uri.fromFile(file).toString())) {
            System.out.println("createDecoder: " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}

/*
 * Tests DeviceInfoFactory under Robolectric, which supplies the context, preferences, content
 * resolver and media retriever it needs. One class plays several roles chosen by the int kind
 * given to its constructor: kind 9 makes get return an executor, kinds 4 and 0 give different
 * loaders, and kind 15 changes toString.
 */
package app.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.bumptech.glide.AppContext;
import com.bumptech.glide.AppPreferences;

import decoder.ByteArrayResource;
import decoder.ByteBufferMediaSource;

import executor.ExecutorWrapper;

import gif.AnimatedDrawable;

import gifdecoder.StandardDecoder;

import holder.IntValueHolder;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoFactoryTest {

    @Test
    public void buildDeviceInfoKeepsTheStoredIdAndFirstBootTime() {
        List<String> list = Arrays.asList("a", "b");
        // The JSON holds the list as an array under a single key.
        assertEquals("{\"\":[\"a\",\"b\"]}", DeviceInfoFactory.buildDeviceInfo(list));
        // The first call must leave a non-empty id in the package-named file and a boot time in
        // the default file; -1 marks a missing value.
        String storedId = AppPreferences.getString("");
        long firstBootTime = AppPreferences.defaultPreferences().getLong("", -1L);
        assertFalse(storedId.isEmpty());
        assertNotEquals(-1L, firstBootTime);

        // A second call must keep both stored values instead of writing new ones.
        DeviceInfoFactory.buildDeviceInfo(list);
        assertEquals(storedId, AppPreferences.getString(""));
        assertEquals(firstBootTime, AppPreferences.defaultPreferences().getLong("", -1L));
    }

    @Test
    public void parseTlsVersionRefusesHiddenNames() {
        try {
            DeviceInfoFactory.parseTlsVersion("TLSv1.2");
            fail();
        } catch (IllegalArgumentException e) {
            // The refusal comes as IllegalArgumentException whose message names the rejected
            // input.
            assertTrue(e.getMessage().contains("TLSv1.2"));
        }
    }

    @Test
    public void getGivesAnExecutorForKind9AndAHolderOtherwise() throws Exception {
        ExecutorWrapper executor = (ExecutorWrapper) new DeviceInfoFactory(9).get();
        Set<Thread> threads = ConcurrentHashMap.newKeySet();
        CountDownLatch done = new CountDownLatch(2);
        // Both tasks run within five seconds on one shared thread that is not the test thread, so
        // the executor works off the caller, one task at a time.
        for (int i = 0; i < 2; i++) {
            executor.execute(() -> {
                threads.add(Thread.currentThread());
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(1, threads.size());
        assertFalse(threads.contains(Thread.currentThread()));

        // The no-argument constructor gives a holder of 0, and a second constructor argument stops
        // kind 9 from giving an executor.
        assertEquals(0, ((IntValueHolder) new DeviceInfoFactory().get()).value);
        assertTrue(new DeviceInfoFactory(9, 0).get() instanceof IntValueHolder);
    }

    @Test
    public void createDecoderLoadsTheModelOrTheUrisStream() throws Exception {
        Object model = new Object();
        // Kind 4 returns the model itself and accepts a null factory.
        assertSame(model, new DeviceInfoFactory(4).createDecoder(null).load(model));

        File file = new File(AppContext.appContext().getCacheDir(), "model.txt");
        Files.write(file.toPath(), "text".getBytes(StandardCharsets.UTF_8));
        // Kind 0 parses the string into a Uri and has the factory's loader open it, so the file's
        // text comes back.
        try (InputStream in = (InputStream) new DeviceInfoFactory(0)
                .createDecoder((modelClass, dataClass) ->
                        uri -> AppContext.appContext().getContentResolver().openInputStream((Uri) uri))
                .load(Uri.fromFile(file).toString())) {
            assertEquals("text", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void transformCopiesTheGifBytesWhateverTheirPosition() {
        byte[] gif = "GIF89a-frames".getBytes(StandardCharsets.US_ASCII);
        ByteBuffer rawData = ByteBuffer.wrap(gif);
        // With the position at 4, getting all thirteen bytes back shows transform copies from
        // index 0.
        rawData.position(4);
        AnimatedDrawable drawable = new AnimatedDrawable(new StandardDecoder(rawData));

        Object result = new DeviceInfoFactory(0).transform(() -> drawable, null);
        assertTrue(result instanceof ByteArrayResource);
        assertArrayEquals(gif, (byte[]) ((ByteArrayResource) result).get());
    }

    @Test
    public void setDataSourceFromBufferFeedsTheRetriever() {
        // The retriever finds this title only when its source matches the given key, so reading it
        // back shows setDataSourceFromBuffer set the source.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("MediaDataSource"),
                MediaMetadataRetriever.METADATA_KEY_TITLE, "clip");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        new DeviceInfoFactory(0).setDataSourceFromBuffer(retriever, ByteBuffer.wrap(new byte[] {1, 2, 3}));
        assertEquals("clip", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));

        ByteBufferMediaSource source = new ByteBufferMediaSource(ByteBuffer.wrap(new byte[] {1, 2, 3, 4, 5}));
        byte[] read = new byte[4];
        // Two bytes from position 1 land at the start of the array.
        assertEquals(2, source.readAt(1, read, 0, 2));
        assertArrayEquals(new byte[] {2, 3, 0, 0}, read);
        // A request for 3 from position 3 is clamped to the 2 left and written from offset 1.
        assertEquals(2, source.readAt(3, read, 1, 3));
        assertArrayEquals(new byte[] {2, 4, 5, 0}, read);
        // Position 5 equals the limit, so the read reports -1.
        assertEquals(-1, source.readAt(5, read, 0, 1));
        assertEquals(5, source.getSize());
    }

    @Test
    public void applyIsIdentityAndKind15NamesIt() {
        Object obj = new Object();
        // apply returns its argument; kind 15 reports IdentityFunction from toString and kind 0
        // does not.
        assertSame(obj, new DeviceInfoFactory(0).apply(obj));
        assertEquals("IdentityFunction", new DeviceInfoFactory(15).toString());
        assertNotEquals("IdentityFunction", new DeviceInfoFactory(0).toString());
    }
}

package torvefen.romanticglovelyapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Each gallery over its own list, the three lists of different lengths, served from a local
 * server, opened at page 1.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleriesTest {
    private final Map<String, byte[]> served = new HashMap<>();
    private HttpServer server;

    @Before public void serveImages() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath().substring(1));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        fill(MainActivity.onlineKissing, "kiss", 3);
        fill(MainActivity.onlineLove, "love", 2);
        fill(MainActivity.onlineRomantic, "romantic", 4);
    }

    @After public void stopServer() {
        server.stop(0);
    }

    private void fill(List<String> list, String name, int count) throws Exception {
        list.clear();
        for (int i = 0; i < count; i++) {
            BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
            int[] colour = new int[16];
            Arrays.fill(colour, name.hashCode() + i * 0x554433);
            image.setRGB(0, 0, 4, 4, colour, 0, 4);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", jpeg);
            served.put(name + i + ".jpg", jpeg.toByteArray());
            list.add("http://127.0.0.1:" + server.getAddress().getPort() + "/" + name + i + ".jpg");
        }
    }

    @Test public void kissingGallery() throws Exception {
        checkGallery(OnlineKissingFullimages.class, "kiss1.jpg", 3);
    }

    @Test public void newAddedGalleryCountsItsOwnList() throws Exception {
        checkGallery(OnlineNewAddedFullimages.class, "love1.jpg", 2);
    }

    @Test public void romanticGallery() throws Exception {
        checkGallery(RomanticImageOnlineFullImages.class, "romantic1.jpg", 4);
    }

    @Test public void aFailedDownloadIsShownAndStartsNoChooser() throws Exception {
        server.stop(0);
        for (Class<? extends Activity> galleryClass : Arrays.asList(OnlineKissingFullimages.class,
                OnlineNewAddedFullimages.class, RomanticImageOnlineFullImages.class)) {
            Activity gallery = open(galleryClass);
            click(gallery, 0);
            assertEquals("Download failed.", ShadowToast.getTextOfLatestToast());
            click(gallery, 2);
            assertNull(shadowOf(gallery).getNextStartedActivity());
        }
    }

    private Activity open(Class<? extends Activity> galleryClass) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), galleryClass)
                .putExtra("id", 1);
        return Robolectric.buildActivity(galleryClass, start).setup().get();
    }

    /** Clicks button i under the pager, then waits for the download task and its onPostExecute. */
    private void click(Activity gallery, int i) throws Exception {
        ViewPager pager = gallery.findViewById(R.id.pager);
        ((ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(1)).getChildAt(i).performClick();
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        after.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void checkGallery(Class<? extends Activity> galleryClass, String page1, int pages)
            throws Exception {
        Activity gallery = open(galleryClass);
        ViewPager pager = gallery.findViewById(R.id.pager);
        assertEquals(pages, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        File dir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + "/Romantic Gif");
        click(gallery, 0);
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("share_image_\\d+\\.jpg"));
        assertArrayEquals(served.get(page1), Files.readAllBytes(saved[0].toPath()));
        assertEquals("Image Saved to Downloads Folder.", ShadowToast.getTextOfLatestToast());

        ShadowActivity shadow = shadowOf(gallery);
        click(gallery, 1);
        ShadowActivity.IntentForResult setAs = shadow.getNextStartedActivityForResult();
        assertEquals(200, setAs.requestCode);
        assertEquals("Set As", setAs.intent.getStringExtra(Intent.EXTRA_TITLE));
        Intent attach = setAs.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/jpg", attach.getType());
        assertTrue(new File(attach.getData().getPath()).isFile());
        shadow.clearNextStartedActivities();

        click(gallery, 2);
        Intent shareVia = shadow.getNextStartedActivity();
        assertEquals("Share via", shareVia.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = shareVia.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(dir, new File(stream.getPath()).getParentFile());
        assertEquals(3, dir.listFiles().length);

        click(gallery, 3);
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details"
                + "?id=torvefen.goodnightgif&hl=en"), store.getData());
    }
}

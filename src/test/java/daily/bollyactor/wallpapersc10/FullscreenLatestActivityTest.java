/*
 * Robolectric tests of the full-screen pager, which is opened with a "pos" extra and runs against
 * the API server started in AppTestSupport. They check paging with the up and down buttons and
 * that the card is shown or hidden on each bind. They also check that only the third save tap
 * downloads and media-scans the file, and that offline and server errors give toasts. The last
 * test checks that share offers a FileProvider content URI with read permission.
 */
package daily.bollyactor.wallpapersc10;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import wallpaperapi.ApiServer;

public class FullscreenLatestActivityTest extends AppTestSupport {

    /**
     * Kept in a field so the share test can read the intents this activity started.
     */
    private FullscreenLatestActivity activity;

    private RecyclerView open(int pos) {
        // setup() takes the activity through create, start and resume, so the pager starts loading
        // at once.
        activity = Robolectric.buildActivity(FullscreenLatestActivity.class,
                new Intent().putExtra("pos", pos)).setup().get();
        return activity.findViewById(R.id.recycler_view);
    }

    private static int shown(RecyclerView pages) {
        // The first span's first visible position is the page on screen; passing null lets the
        // layout manager create the array.
        return ((StaggeredGridLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPositions(null)[0];
    }

    private static void tap(View page, int id, int times) {
        for (int i = 0; i < times; i++) {
            // Clicks run one after another on the test thread, which is enough for taps that only
            // count.
            page.findViewById(id).performClick();
        }
    }

    @Test
    public void previousAndNextPageThePagerAndOtherContentHidesItsCard() throws Exception {
        RecyclerView pages = open(5);
        // Starting at page 5, a tap on the down button should move the pager to page 6, where the
        // card is expected to be hidden.
        tap(item(pages, 5), R.id.downbtn, 1);
        waitFor(() -> shown(pages) == 6);
        View card = item(pages, 6).findViewById(R.id.card_view);
        assertEquals(View.GONE, card.getVisibility());
        RecyclerView.ViewHolder reused = pages.findViewHolderForAdapterPosition(6);
        // Rebinding the same holder to position 0 makes the card visible, which shows that
        // visibility is set on every bind and not only when the view is created.
        pages.getAdapter().bindViewHolder(reused, 0);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Puts the holder back to page 6 before tapping up, so page 5 is checked on a correctly
        // bound view.
        pages.getAdapter().bindViewHolder(reused, 6);
        tap(item(pages, 6), R.id.upbtn, 1);
        waitFor(() -> shown(pages) == 5);
        assertEquals(View.VISIBLE, item(pages, 5).findViewById(R.id.card_view).getVisibility());
    }

    @Test
    public void thirdSaveTapDownloadsTheWallpaper() throws Exception {
        View page = item(open(1), 1);
        // Two taps must give no toast; the download is expected only on the third.
        tap(page, R.id.save, 2);
        assertNull(ShadowToast.getLatestToast());
        tap(page, R.id.save, 1);
        waitFor(() -> "DownLoad Complete".equals(ShadowToast.getTextOfLatestToast()));

        File[] saved = new File(Environment.getExternalStorageDirectory(), "BollyActorWallpaper").listFiles();
        assertEquals(1, saved.length);
        // Page 1 is expected to save the second stub wallpaper, wallpaper02.png, byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/api/393/wallpapers/wallpaper02.png").toPath()),
                Files.readAllBytes(saved[0].toPath()));
        // The first broadcast must be a media scan for exactly the saved file, so it shows up in
        // galleries.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void saveOfflineOrWithoutServerToastsTheProblem() throws Exception {
        View page = item(open(0), 0);
        // The network goes offline only after the page has loaded, so the save taps reach the
        // connectivity check.
        offline();
        tap(page, R.id.save, 3);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());

        online();
        // With the server stopped but the network up, the download itself should fail.
        ApiServer.stop();
        try {
            tap(page, R.id.save, 3);
            // startsWith is used because the toast may carry more text after this prefix.
            waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Internet Connection is slow or server error"));
        } finally {
            // The server is restarted in finally because the other tests rely on the class-wide
            // start in AppTestSupport.
            ApiServer.start();
        }
    }

    @Test
    public void shareOffersTheDownloadedFileThroughTheFileProvider() throws Exception {
        tap(item(open(3), 3), R.id.share, 1);
        // The chooser appears only after an asynchronous step, so the test waits for it instead of
        // reading it at once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The last path segment is stripped, so only the authority and folder are compared; for
        // example, ".../.BollyActorWallpaperShare/a.png" becomes ".../.BollyActorWallpaperShare/".
        assertEquals("content://daily.bollyactor.wallpapersc10/external/.BollyActorWallpaperShare/", uri.toString().replaceAll("[^/]*$", ""));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Exactly one file should be in the hidden share folder after a single share.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), ".BollyActorWallpaperShare").list().length);
    }
}

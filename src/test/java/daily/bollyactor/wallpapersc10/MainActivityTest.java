/*
 * Robolectric tests of MainActivity and the screens it opens, run against the API server from
 * AppTestSupport. They check that settings arrive before the grid is filled and that banners
 * appear on the expected rows. They also cover thumbnail and menu navigation, back behavior, the
 * offline dialog, and how the banner and click timer react to the ad id, the network and a failed
 * interstitial load. Tests that depend on the static ad fields set those fields themselves.
 */
package daily.bollyactor.wallpapersc10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCountDownTimer;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestSupport {

    @Test
    public void mainScreenShowsServedWallpapersWithBannersFromSettings() throws Exception {
        // Running through resume starts loadGeneralSetting, so the settings request goes out
        // before the test waits.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.recycler_view);

        // item() waits for the adapter, which is set only after the settings answer has been
        // handled, so the static fields below are already filled.
        LinearLayout firstAds = item(grid, 0).findViewById(R.id.adView);
        assertEquals(7, grid.getAdapter().getItemCount());
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // These values come from the settings answer's ad_key and ad_value pairs and its click
        // time.
        assertEquals("ca-app-pub-0000000000000000/1000000001", MainActivity.banner_id1);
        assertEquals("ca-app-pub-0000000000000000/1000000003", MainActivity.fullscreen_id2);
        assertEquals("5", MainActivity.click_time);
        assertEquals(View.VISIBLE, firstAds.getVisibility());
        assertTrue(firstAds.getChildAt(0) instanceof AdView);
        // Among the rows checked, rows 0 and 5 carry a banner and row 1 hides its ad container.
        assertEquals(View.GONE, item(grid, 1).findViewById(R.id.adView).getVisibility());
        LinearLayout fifthAds = item(grid, 5).findViewById(R.id.adView);
        assertEquals(View.VISIBLE, fifthAds.getVisibility());
        // Rebinding row 5 must still leave one child, so a second bind does not add another
        // AdView.
        grid.getAdapter().bindViewHolder(grid.findViewHolderForAdapterPosition(5), 5);
        assertEquals(1, fifthAds.getChildCount());
    }

    @Test
    public void offlineScreensShowTheConnectivityDialog() {
        // Going offline before launch stops either screen from making a request.
        offline();
        // For MoreAppActivity the dialog comes from its own loadMoreApps, because the parent's
        // class check skips loadGeneralSetting.
        for (Class<? extends MainActivity> screen : new Class[] {MainActivity.class, MoreAppActivity.class}) {
            Robolectric.setupActivity(screen);
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals("Check your Internet Connectivity", message.getText().toString());
        }
    }

    @Test
    public void tappingAThumbnailOpensThePagerAtIt() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The tap should start the pager with "pos" set to 2, and the pager built from that intent
        // should show page 2 first.
        item(main.findViewById(R.id.recycler_view), 2).findViewById(R.id.imageView).performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FullscreenLatestActivity.class.getName(), opened.getComponent().getClassName());
        FullscreenLatestActivity pager = Robolectric.buildActivity(FullscreenLatestActivity.class, opened).setup().get();
        RecyclerView pages = pager.findViewById(R.id.recycler_view);
        waitFor(() -> pages.getAdapter() != null);
        int[] first = ((StaggeredGridLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPositions(null);
        assertEquals(2, first[0]);
    }

    @Test
    public void menuOpensAboutPageWhoseBackReturnsToMain() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Waiting for the grid ensures the banner id is set before the About screen builds its
        // banner.
        item(main.findViewById(R.id.recycler_view), 0);
        // clickMenuItem goes through onOptionsItemSelected, like a real menu tap.
        shadowOf(main).clickMenuItem(R.id.about);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        LinearLayout ads = about.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertTrue(ads.getChildAt(0) instanceof AdView);
        // Back should start the main screen and finish About.
        about.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertTrue(about.isFinishing());
    }

    @Test
    public void menuOpensMoreAppsWhoseIconOpensTheAppLink() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.moreapp);
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView apps = more.findViewById(R.id.recycler_view);

        View first = item(apps, 0);
        // The more-apps answer has three apps; the first one's name, and its link through
        // ACTION_VIEW, are checked.
        assertEquals(3, apps.getAdapter().getItemCount());
        assertEquals("Forest", ((TextView) first.findViewById(R.id.appname)).getText().toString());
        first.findViewById(R.id.imageView).performClick();
        Intent link = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://apps.example/details?id=daily.example.forest", link.getDataString());
        more.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerNeedsNetworkAndIdAndFailedInterstitialRestartsClickTimer() {
        // An empty banner id should keep the About banner hidden; setting click_time here makes
        // the timer length known.
        MainActivity.banner_id1 = "";
        MainActivity.click_time = "5";
        assertEquals(View.GONE, Robolectric.setupActivity(AboutUsActivity.class).findViewById(R.id.adView).getVisibility());
        MainActivity.banner_id1 = "ca-app-pub-0000000000000000/1000000001";
        // With an id set but no network, the banner should still stay hidden.
        offline();
        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
        assertEquals(View.GONE, about.findViewById(R.id.adView).getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        // clickTimer and mInterstitialAd are package-private fields inherited from MainActivity,
        // so this same-package test can read them.
        ShadowCountDownTimer timer = shadowOf(about.clickTimer);
        assertTrue(timer.hasStarted());
        // The click time "5" should give a 5000 ms countdown.
        assertEquals(5000, timer.getMillisInFuture());
        about.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();
        // After the interstitial load attempt, the old timer should be cancelled and clickTimer
        // should hold a new, started one.
        assertTrue(timer.isCancelled());
        assertTrue(shadowOf(about.clickTimer).hasStarted());
        // Runs onFinish on the new timer; no assertion follows, so the test only expects this call
        // not to throw when no ad has loaded.
        shadowOf(about.clickTimer).invokeFinish();
    }
}

/*
 * Shows the wallpapers as a two-column staggered grid loaded from the API, and gives the other
 * screens ad fields and helpers to reuse. For this exact class, onCreate sets the layout and calls
 * loadGeneralSetting. Its callback calls loadContentList whether the settings request succeeds,
 * returns another code or fails, so the content request always comes second. Both requests send
 * the same app_id map, and ApiHandler runs their callbacks on the main thread, so the adapter can
 * be set straight from onResponse. A thumbnail tap opens the full-screen pager at that position,
 * and the menu opens the About and More-apps screens.
 */
package daily.bollyactor.wallpapersc10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import daily.bollyactor.wallpapersc10.adapter.LatestViewAdapter;
import daily.bollyactor.wallpapersc10.adapter.SliderRecyclerViewAdapter;
import daily.bollyactor.wallpapersc10.clicklistener.PositionViewClickListener;
import daily.bollyactor.wallpapersc10.pojo.Admob;
import daily.bollyactor.wallpapersc10.pojo.ContentAdmob;
import daily.bollyactor.wallpapersc10.pojo.Example;
import daily.bollyactor.wallpapersc10.pojo.ExampleAdmob;
import daily.bollyactor.wallpapersc10.utils.ApiHandler;

import java.util.Collections;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen: the wallpapers in a two-column staggered grid. It first reads the ad settings from
 * generalSetting; the other screens extend it for its ad fields and helpers.
 */
public class MainActivity extends AppCompatActivity implements PositionViewClickListener {

    /**
     * Base URL shared by every screen; Retrofit rejects a base URL that does not end in '/'.
     */
    static final String API_URL = "http://wallpaperapi.example/general_app/api/";

    public static AdView mAdView;
    // Filled from generalSetting: each ad_key names the field that gets its ad_value.
    public static String banner_id1 = "";
    public static String fullscreen_id1 = "";
    public static String fullscreen_id2 = "";
    /**
     * Kept as text and stays "0" until a settings answer with code 200 arrives; a value of "5"
     * means five seconds once turned into a number for starttimer.
     */
    public static String click_time = "0";

    LinearLayout linearLayout;
    InterstitialAd mInterstitialAd;
    RewardedVideoAd mRewardedVideoAd;
    int count = 0;
    /**
     * Held so starttimer can cancel the running countdown before starting a new one.
     */
    CountDownTimer clickTimer;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs for every screen, subclasses included, because it comes before the class check.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The screens that extend this one set their own layout after this call.
        if (getClass() == MainActivity.class) {
            setContentView(R.layout.activity_main);
            recyclerView = findViewById(R.id.recycler_view);
            // Two spans laid out vertically give the two columns the tests expect.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            loadGeneralSetting();
        }
    }

    /**
     * Immutable single-entry map; every request here and in MoreAppActivity sends it unchanged.
     */
    static Map<String, String> appParameter() {
        return Collections.singletonMap("app_id", "393");
    }

    /**
     * Reads the ad settings, then asks for the wallpapers, so their banners see the banner id.
     */
    private void loadGeneralSetting() {
        // When offline no request is made, so the grid stays empty and only the dialog appears.
        if (isInternetAvailable(this)) {
            ApiHandler.getApiService(API_URL).generalSetting(appParameter()).enqueue(new Callback<ExampleAdmob>() {
                @Override
                public void onResponse(Call<ExampleAdmob> call, Response<ExampleAdmob> response) {
                    // Any other code leaves the ad fields at their earlier values, which are ""
                    // and "0" on a first run.
                    if (response.code() == 200) {
                        ContentAdmob content = response.body().getContent();
                        if (content.getAdmob() != null) {
                            for (Admob admob : content.getAdmob()) {
                                // Keys not listed fall through the switch and are ignored; if a
                                // key repeats, the last value wins.
                                switch (admob.getAdKey()) {
                                    case "banner_id1":
                                        banner_id1 = admob.getAdValue();
                                        break;
                                    case "fullscreen_id1":
                                        fullscreen_id1 = admob.getAdValue();
                                        break;
                                    case "fullscreen_id2":
                                        fullscreen_id2 = admob.getAdValue();
                                        break;
                                }
                            }
                        }
                        // Set outside the null check, so the click time updates even when the
                        // answer has no ad list.
                        click_time = content.getClickTime();
                    }
                    // Reached on every answer code, so the wallpapers load even when the settings
                    // are not usable.
                    loadContentList();
                }

                @Override
                public void onFailure(Call<ExampleAdmob> call, Throwable t) {
                    // A failed settings request still loads the content, using the default ad ids.
                    loadContentList();
                }
            });
        } else {
            showConnectivityDialog();
        }
    }

    private void loadContentList() {
        // No connectivity check is needed here because the only caller, loadGeneralSetting, has
        // already made one.
        ApiHandler.getApiService(API_URL).appContentList(appParameter()).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                if (response.code() == 200) {
                    // Only a 200 answer sets an adapter. This activity is passed in both later
                    // arguments, since it is also the PositionViewClickListener.
                    recyclerView.setAdapter(new LatestViewAdapter(response.body().getContent(), MainActivity.this, MainActivity.this));
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
            }
        });
    }

    void showConnectivityDialog() {
        // Only a message is set and no buttons, so the user closes the dialog with back or by
        // tapping outside it.
        AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
        alert_box.setMessage("Check your Internet Connectivity");
        alert_box.show();
    }

    public static boolean isInternetAvailable(Context context) {
        // Static, so subclasses and adapters can call it without an instance.
        return SliderRecyclerViewAdapter.isInternetAvailable(context);
    }

    /**
     * Restarts the click timer; at its end the interstitial is shown if one has loaded.
     */
    public void starttimer(int seconds) {
        if (clickTimer != null) {
            // Cancelling first means a repeated call restarts the countdown rather than running
            // two of them.
            clickTimer.cancel();
        }
        // The long literal keeps the product from overflowing int; for example, 5 gives 5000 ms,
        // which the tests check. Ticks come every second but do nothing.
        clickTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }.start();
    }

    @Override
    public void ImageViewListClicked(int position) {
        Intent intent = new Intent(MainActivity.this, FullscreenLatestActivity.class);
        // The pager reads this "pos" extra; for example, tapping thumbnail 2 opens the pager
        // showing page 2.
        intent.putExtra("pos", position);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.about) {
            startActivity(new Intent(MainActivity.this, AboutUsActivity.class));
        } else if (item.getItemId() == R.id.moreapp) {
            startActivity(new Intent(MainActivity.this, MoreAppActivity.class));
        }
        // Both known items start their screen and still return the superclass result; other items
        // only get the superclass handling.
        return super.onOptionsItemSelected(item);
    }
}

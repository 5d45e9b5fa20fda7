/*
 * Shows the content list fetched from the API as a horizontally paged, full-screen slider, opened
 * at the index passed in the "pos" extra, with banner and interstitial ads. onCreate builds the
 * pager first, then loadContentList fetches the list through ApiHandler. Only on a 200 response
 * does it create the adapter and scroll to the start index. The adapter receives this activity,
 * which implements both click-listener interfaces, so callbacks can move the pager or show
 * whichever ad has loaded. Interstitial callbacks reset the inherited count and call starttimer.
 */
package daily.bollyactor.wallpapersc10;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import daily.bollyactor.wallpapersc10.adapter.SliderRecyclerViewAdapter;
import daily.bollyactor.wallpapersc10.clicklistener.CountViewClickListener;
import daily.bollyactor.wallpapersc10.clicklistener.PositionViewClickListener;
import daily.bollyactor.wallpapersc10.pojo.Content;
import daily.bollyactor.wallpapersc10.pojo.Example;
import daily.bollyactor.wallpapersc10.utils.ApiHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullscreenLatestActivity extends MainActivity implements PositionViewClickListener, CountViewClickListener {

    RecyclerViewPager recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    SliderRecyclerViewAdapter recyclerViewAdapter;

    List<Content> contentList = new ArrayList<>();

    /**
     * Index of the page to open; it stays 0 when no extras are passed, and Bundle.getInt also
     * gives 0 when "pos" is missing.
     */
    int startPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreenslider);

        // The layout is set first so findViewById in both init methods finds the pager and the ad
        // container; the list request starts before the ads are set up.
        initview_latestactivity();
        initadview2();
    }

    public void initview_latestactivity() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            startPosition = bundle.getInt("pos");
        }
        recyclerView = findViewById(R.id.recycler_view);
        // One horizontal span gives one full-width page per item.
        recyclerViewLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        // The fetch is asynchronous, so the pager stays empty until onResponse attaches an
        // adapter.
        loadContentList();
    }

    public void initadview2() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(banner_id1);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());

        if (isInternetAvailable(FullscreenLatestActivity.this) && !banner_id1.equals("")) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(fullscreen_id2);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached after the first loadAd; on failure or close it calls starttimer
        // with click_time and sets the inherited count back to 0, and a close also queues the next
        // interstitial request.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {

            }
            @Override
            public void onAdFailedToLoad(int errorcode)
            {
            starttimer(Integer.valueOf(click_time));
            count=0;
            }
            @Override
            public void onAdOpened()
            {
            }
            @Override
            public void onAdLeftApplication()
            {

            }
            @Override
            public void onAdClosed()
            {
                starttimer(Integer.valueOf(click_time));
                count=0;
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

    }

    /**
     * Builds the request body for appContentList: one fixed app_id entry, logged at error level
     * before it is returned.
     */
    private Map<String, String> passParameter() {

        Map<String, String> postParam = new HashMap<String, String>();
        postParam.put("app_id", "393");
        Log.e("Map", postParam.toString());
        return postParam;
    }

    private void loadContentList() {
        // When offline, no request is made and only an alert is shown, so the pager gets no
        // adapter on this visit.
        if (isInternetAvailable(this)) {
            ApiHandler.getApiService(API_URL).appContentList(passParameter()).enqueue(new Callback<Example>() {

                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    Log.e("Response :", "" + response.message());
                    // Non-200 responses and failures leave the current list and adapter as they
                    // were.
                    if (response.code() == 200) {

                        if (contentList.size() > 0) {
                            contentList.clear();
                        }
                        // The old list is emptied and then replaced by the response list, which
                        // the new adapter holds.
                        contentList = response.body().getContent();

                        recyclerViewAdapter = new SliderRecyclerViewAdapter(contentList, FullscreenLatestActivity.this, FullscreenLatestActivity.this, FullscreenLatestActivity.this);
                        recyclerView.setAdapter(recyclerViewAdapter);
                        // Scrolling must follow setAdapter, since the pager has no items to scroll
                        // to before then; for example, "pos" 3 opens on the fourth item.
                        recyclerView.scrollToPosition(startPosition);
                    }
                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                }
            });
        } else {
            AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
            alert_box.setMessage("Check your Internet Connectivity");
            alert_box.show();
        }

    }

    @Override
    public void onBackPressed() {
        // Starts a new MainActivity and finishes this one instead of using the default back
        // behaviour.
        startActivity(new Intent(FullscreenLatestActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void ImageViewListClicked(int position) {
        // Listener callback that jumps the pager straight to the given position and changes no
        // other state.
        recyclerView.scrollToPosition(position);
    }

    /**
     * Shows an ad only if it has already loaded; otherwise the click is ignored. Other counts
     * do nothing.
     */
    @Override
    public void CountViewListClicked(int clickCount) {
        // 1 shows the interstitial, 2 the rewarded video
        if (clickCount==1)
        {
            if (mInterstitialAd.isLoaded())
            {
                mInterstitialAd.show();
            }
        }
        if (clickCount==2)
        {
            if (mRewardedVideoAd.isLoaded())
            {
                mRewardedVideoAd.show();
            }
        }

    }
}

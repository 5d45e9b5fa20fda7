/*
 * Shows the about screen with a banner ad in the adView container and preloads an interstitial ad,
 * all set up from onCreate through initadview1. The ad unit ids and helpers it uses are inherited
 * from MainActivity. Back navigation relaunches MainActivity instead of returning through the
 * stack.
 */
package daily.bollyactor.wallpapersc10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AboutUsActivity extends MainActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        // Must run after setContentView, because initadview1 looks up R.id.adView in the inflated
        // layout.
        initadview1();
    }

    public void initadview1() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(banner_id1);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(fullscreen_id1);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
         // When the interstitial fails to load or is closed, starttimer is called with click_time;
         // after a close, a fresh request is queued so a later show has an ad ready.
         mInterstitialAd.setAdListener(new AdListener() {
             @Override
             public void onAdLoaded() {}
             @Override
             public void onAdFailedToLoad(int errorcode) {
                 starttimer(Integer.valueOf(click_time));
             }
             @Override
             public void onAdOpened() {}
             @Override
             public void onAdLeftApplication() {}
             @Override
             public void onAdClosed() {
                 starttimer(Integer.valueOf(click_time));

                 mInterstitialAd.loadAd(new AdRequest.Builder().build());
             }
         });
        // Visibility is decided after the load request, so the banner view exists either way; only
        // its container is hidden when offline or when banner_id1 is empty.
        if (isInternetAvailable(AboutUsActivity.this) && !banner_id1.equals("")) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }


    }



    @Override
    public void onBackPressed() {
        // Starts a new MainActivity and finishes this one instead of using the default back
        // behaviour.
        startActivity(new Intent(AboutUsActivity.this,MainActivity.class));
        finish();
    }
}

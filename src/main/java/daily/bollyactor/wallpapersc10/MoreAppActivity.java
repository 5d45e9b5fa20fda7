/*
 * Lists other apps in a vertical list taken from the moreApp endpoint. When super.onCreate runs
 * for this subclass, its class check fails, so the parent only gets the rewarded-ad instance. This
 * onCreate then sets its own layout into the inherited recyclerView field and makes the request.
 * An offline start shows the inherited connectivity dialog instead. Back always opens a new main
 * screen and finishes this one.
 */
package daily.bollyactor.wallpapersc10;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import daily.bollyactor.wallpapersc10.adapter.MoreAppRecyclerViewAdapter;
import daily.bollyactor.wallpapersc10.clicklistener.ImageViewClickListener;
import daily.bollyactor.wallpapersc10.pojo.ExampleApp;
import daily.bollyactor.wallpapersc10.utils.ApiHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the maker's other apps from the API; tapping an app's icon opens its link.
 */
public class MoreAppActivity extends MainActivity implements ImageViewClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the parent's setup runs, and this screen's layout is not replaced by
        // activity_main afterwards.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapp);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loadMoreApps();
    }

    private void loadMoreApps() {
        if (isInternetAvailable(this)) {
            ApiHandler.getApiService(API_URL).moreApp(appParameter()).enqueue(new Callback<ExampleApp>() {
                @Override
                public void onResponse(Call<ExampleApp> call, Response<ExampleApp> response) {
                    if (response.code() == 200) {
                        // Only a 200 answer fills the list. This activity is passed in both later
                        // arguments, since it is the ImageViewClickListener for icon taps.
                        recyclerView.setAdapter(new MoreAppRecyclerViewAdapter(response.body().getApp(), MoreAppActivity.this, MoreAppActivity.this));
                    }
                }

                @Override
                public void onFailure(Call<ExampleApp> call, Throwable t) {
                }
            });
        } else {
            showConnectivityDialog();
        }
    }

    @Override
    public void ImageViewListClicked(String link) {
        // The link is handed to whatever app handles ACTION_VIEW for that URI; for example, the
        // first test app opens its store details link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public void onBackPressed() {
        // Starts a new main screen rather than returning to an earlier one, then finish removes
        // this screen from the back stack.
        startActivity(new Intent(MoreAppActivity.this, MainActivity.class));
        finish();
    }
}

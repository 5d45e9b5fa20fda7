/*
 * Binds a list of Content items to rows inflated from latest_item_recyclerview, loading each image
 * with Glide from the URL held in the item's description. Rows at indices 0, 5, 10 and so on also
 * get a newly built banner AdView placed in their ad container. That container is visible only
 * when the device is online and a banner unit id is set. Image taps go to the
 * PositionViewClickListener as the row's adapter position, and the caller works out which item was
 * chosen.
 */
package daily.bollyactor.wallpapersc10.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import daily.bollyactor.wallpapersc10.MainActivity;
import daily.bollyactor.wallpapersc10.R;
import daily.bollyactor.wallpapersc10.clicklistener.PositionViewClickListener;
import daily.bollyactor.wallpapersc10.pojo.Content;

import java.util.ArrayList;
import java.util.List;

public class LatestViewAdapter extends RecyclerView.Adapter<LatestViewAdapter.ProjectViewHolder> {

    List<Content> contentList =new ArrayList<>();
    MainActivity activity;

    public PositionViewClickListener positionViewClickListener;

    public LatestViewAdapter(List<Content> contentList, MainActivity activity, PositionViewClickListener positionViewClickListener){
        this.contentList=contentList;
        this.activity=activity;
        this.positionViewClickListener = positionViewClickListener;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i ) {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.latest_item_recyclerview,viewGroup,false);
        return new ProjectViewHolder(v);
    }

    @Override
     public void onBindViewHolder(final ProjectViewHolder holder, int i) {

        final Content content =contentList.get(i);
        // every fifth item carries a banner ad
        if(i % 5 == 0) {
            // The static MainActivity.mAdView is overwritten on each such bind, so it refers to
            // the banner created most recently.
            MainActivity.mAdView = new AdView(activity);
            MainActivity.mAdView.setAdSize(AdSize.BANNER);
            MainActivity.mAdView.setAdUnitId(MainActivity.banner_id1);

            // a rebound holder drops the banner it showed before
            holder.linearLayout.removeAllViews();
            holder.linearLayout.addView(MainActivity.mAdView);

            // The ad request is sent even when the container is hidden just below; loading and
            // visibility are decided separately.
            MainActivity.mAdView.loadAd(new AdRequest.Builder().build());
            if (MainActivity.isInternetAvailable(activity) && !MainActivity.banner_id1.equals(""))
                holder.linearLayout.setVisibility(View.VISIBLE);
            else
                holder.linearLayout.setVisibility(View.GONE);
        }else
        {
            // Other rows hide the container, which also hides any banner a recycled holder still
            // carries from an earlier bind.
            holder.linearLayout.setVisibility(View.GONE);
        }
        Glide.with(activity).load(content.getDescription()).into(holder.imageView);
        Log.d("url",content.getDescription());

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the position at tap time rather than using i, so it stays correct after
                // items shift; RecyclerView reports NO_POSITION (-1) for a holder that is no
                // longer bound.
                positionViewClickListener.ImageViewListClicked(holder.getAdapterPosition());

            }
        });
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }


    public  static  class ProjectViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        LinearLayout linearLayout;
        CardView card_view;
        public ProjectViewHolder (View itemView)
        {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            card_view=itemView.findViewById(R.id.card_view);
            linearLayout=itemView.findViewById(R.id.adView);

        }
    }
}

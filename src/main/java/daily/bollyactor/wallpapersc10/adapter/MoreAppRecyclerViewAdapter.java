/*
 * Shows a list of App entries from item_moreapp rows, each with the app's icon loaded by Glide and
 * its name. Tapping an icon passes that app's link, not its position, to the
 * ImageViewClickListener.
 */
package daily.bollyactor.wallpapersc10.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import daily.bollyactor.wallpapersc10.MoreAppActivity;
import daily.bollyactor.wallpapersc10.R;
import daily.bollyactor.wallpapersc10.clicklistener.ImageViewClickListener;
import daily.bollyactor.wallpapersc10.pojo.App;

import java.util.ArrayList;
import java.util.List;

public class MoreAppRecyclerViewAdapter extends RecyclerView.Adapter<MoreAppRecyclerViewAdapter.ProjectViewHolder> {

    List<App> appList =new ArrayList<>();
    MoreAppActivity activity;

    /**
     * Static, so every instance shares one listener, and constructing a new adapter replaces it
     * for all existing ones.
     */
    public static ImageViewClickListener imageViewClickListener;

    public MoreAppRecyclerViewAdapter(List<App> appList, MoreAppActivity activity,ImageViewClickListener imageViewClickListener){
        this.appList=appList;
        this.activity=activity;
        MoreAppRecyclerViewAdapter.imageViewClickListener=imageViewClickListener;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i ) {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_moreapp,viewGroup,false);
        return new ProjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, int i) {

        // Captured as final so the click handler below reports the link of the app bound at this
        // position.
        final App app =appList.get(i);
        Glide.with(activity).load(app.getAppIcon()).into(holder.imageView);
        // Logs the link, while the image loaded above comes from the icon URL.
        Log.d("url",app.getAppLink());
        holder.appname.setText(app.getAppName());
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler is replaced on every bind, so a recycled row never reports the link
                // of the app it showed before.
                imageViewClickListener.ImageViewListClicked(app.getAppLink());
            }
        });
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }



    public  static  class ProjectViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        CardView card_view;
        TextView appname;

        public ProjectViewHolder (View itemView)
        {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            appname=itemView.findViewById(R.id.appname);
            card_view=itemView.findViewById(R.id.card_view);
        }
    }
}

/*
 * Drives a full-screen pager of Content items built from the fullscreenimage layout, where
 * image-type items are shown with Glide and other types hide the card. Each page carries save,
 * share, up and down buttons. Save and share download the item's URL with AndroidNetworking into
 * external storage. Save then asks the media scanner to index the file, while share hands it to
 * other apps through a FileProvider URI. Up and down do not scroll by themselves; they pass the
 * neighbouring index to the PositionViewClickListener, and early save taps go to the
 * CountViewClickListener.
 */
package daily.bollyactor.wallpapersc10.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.bumptech.glide.Glide;

import daily.bollyactor.wallpapersc10.FullscreenLatestActivity;
import daily.bollyactor.wallpapersc10.R;
import daily.bollyactor.wallpapersc10.clicklistener.CountViewClickListener;
import daily.bollyactor.wallpapersc10.clicklistener.PositionViewClickListener;
import daily.bollyactor.wallpapersc10.pojo.Content;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SliderRecyclerViewAdapter extends RecyclerView.Adapter<SliderRecyclerViewAdapter.ProjectViewHolder> {

    List<Content> contentList =new ArrayList<>();
    FullscreenLatestActivity activity;
    /**
     * Tap counter for the save button, kept on the adapter rather than per page, so taps on
     * different pages add up toward the same third tap.
     */
    int count=0;
    public PositionViewClickListener positionViewClickListener;
    public CountViewClickListener countViewClickListener;

    public SliderRecyclerViewAdapter(List<Content> contentList, FullscreenLatestActivity activity,PositionViewClickListener positionViewClickListener,CountViewClickListener countViewClickListener){
        this.contentList=contentList;
        this.activity=activity;
        this.positionViewClickListener=positionViewClickListener;
        this.countViewClickListener=countViewClickListener;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i ) {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fullscreenimage,viewGroup,false);
        return new ProjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, int i) {

        final Content content =contentList.get(i);
       // Only the exact string "image" shows the card; any other type, including a different
       // letter case, hides the card view.
       if(content.getContentType().equals("image")) {
           holder.card_view.setVisibility(View.VISIBLE);
           Glide.with(activity).load(content.getDescription()).into(holder.imageView);
           Log.d("url", content.getDescription());
       }else
       {
           holder.card_view.setVisibility(View.GONE);
       }
        holder.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // only every third tap downloads; the other taps are reported to the listener
                count++;
                // Trace: the first tap makes count 1 and the second makes it 2, and both are
                // reported to the listener; the third reaches 3 and tries the download.
                if(count==3) {
                    if (isInternetAvailable(activity)) {
                        // Reset before the download starts, so the next three taps begin a fresh
                        // cycle whether or not this download succeeds.
                        count=0;
                        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BollyActorWallpaper";

                      // The current time in milliseconds keeps each saved name distinct, so
                      // repeated saves of the same image do not overwrite one another; only the
                      // name goes to the download call, and the directory comes from path.
                      final  File file = new File(path, "ic_launcher" + System.currentTimeMillis() + ".png");
                        AndroidNetworking.download(content.getDescription(),path,file.getName())
                                .build()
                                .startDownload(new DownloadListener() {
                                    @Override
                                    public void onDownloadComplete() {
                                        // Runs after the file is fully written, so the media
                                        // scanner sees the complete image and gallery apps can
                                        // list it.
                                        refreshGallery(file.getAbsolutePath(), activity);
                                        Toast.makeText(activity, "DownLoad Complete", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        Toast.makeText(activity, "Internet Connection is slow or server error !! Try after some time", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else {
                        // Resetting here as well means an offline attempt still needs three new
                        // taps before the next try.
                        count=0;
                        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }else
                {
                    countViewClickListener.CountViewListClicked(count);
                }


            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInternetAvailable(activity)) {
                    // The leading dot makes a hidden folder kept apart from the saved wallpapers;
                    // share downloads on every tap, with no counter.
                    final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.BollyActorWallpaperShare";
                    final File file = new File(path, "ic_launcher" + System.currentTimeMillis() + ".png");
                    AndroidNetworking.download(content.getDescription(),path,file.getName())
                            .build()
                            .startDownload(new DownloadListener() {
                                @Override
                                public void onDownloadComplete() {

                                    // The authority passed is the package name, so this needs a
                                    // FileProvider declared with exactly that authority and a path
                                    // covering this folder; otherwise getUriForFile throws.
                                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName(), file);
                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                                    // Lets the app picked in the chooser read the content URI
                                    // without holding storage permission of its own.
                                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    share.setType("image/*");
                                    share.putExtra(Intent.EXTRA_STREAM, uri);
                                    activity.startActivity(Intent.createChooser(share, "Share Image Using"));
                                }

                                @Override
                                public void onError(ANError anError) {
                                    Toast.makeText(activity, "Internet Connection is slow or server error !! Try after some time", Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {

                    Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the previous index as is, so on the first page the listener receives -1
                // and must handle it.
                positionViewClickListener.ImageViewListClicked(holder.getAdapterPosition()-1);
            }
        });
        holder.down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likewise sends the next index, which on the last page equals the item count.
                positionViewClickListener.ImageViewListClicked(holder.getAdapterPosition()+1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    public static boolean isInternetAvailable(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each condition short-circuits, so the null check guards the two later calls;
        // getActiveNetworkInfo is queried anew for each.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    private static void refreshGallery(String path, Context context) {
        // Broadcasts a scan request for the single file so it appears in gallery apps without
        // waiting for a full media rescan.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    public  static  class ProjectViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        CardView card_view;
        Button save,share,up,down;
        public ProjectViewHolder (View itemView)
        {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            card_view=itemView.findViewById(R.id.card_view);
            save=itemView.findViewById(R.id.save);
            share=itemView.findViewById(R.id.share);
            up=itemView.findViewById(R.id.upbtn);
            down=itemView.findViewById(R.id.downbtn);
        }

    }
}

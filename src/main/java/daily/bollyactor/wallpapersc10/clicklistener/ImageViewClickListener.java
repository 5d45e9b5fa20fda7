package daily.bollyactor.wallpapersc10.clicklistener;

/**
 * Callback carrying the clicked app's link.
 */
public interface ImageViewClickListener {
    void  ImageViewListClicked(String link);
}

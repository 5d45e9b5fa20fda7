package daily.bollyactor.wallpapersc10.clicklistener;

/**
 * Callback carrying the clicked item's id as a String rather than an int.
 */
public interface ImageViewClickListener {
    void  ImageViewListClicked(String Id);
}

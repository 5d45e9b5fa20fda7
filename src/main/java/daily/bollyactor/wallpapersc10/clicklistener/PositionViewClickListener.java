/*
 * Callback that reports a tapped item's position as an int index.
 */
package daily.bollyactor.wallpapersc10.clicklistener;

public interface PositionViewClickListener {
        void ImageViewListClicked(  int  position);
}

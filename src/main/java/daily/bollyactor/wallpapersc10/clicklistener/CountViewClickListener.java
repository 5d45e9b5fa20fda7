package daily.bollyactor.wallpapersc10.clicklistener;

/**
 * Callback carrying the save button's tap count; the method name must be kept for every
 * implementer.
 */
public interface CountViewClickListener {
    /**
     * clickCount is the running number of taps, not a list position.
     */
    void CountViewListClicked( int  clickCount);
}

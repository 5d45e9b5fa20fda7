package daily.bollyactor.wallpapersc10.clicklistener;

/**
 * Callback carrying an int id; the method name must be kept for every implementer.
 */
public interface CountViewClickListener {
    void CountViewListClicked( int  Id);
}

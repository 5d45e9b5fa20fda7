package daily.bollyactor.wallpapersc10.clicklistener;

/**
 * Callback carrying an int id; the method name must be kept for every implementer.
 */
public interface CoutnViewClickListener {
    void CountViewListClicked( int  Id);
}

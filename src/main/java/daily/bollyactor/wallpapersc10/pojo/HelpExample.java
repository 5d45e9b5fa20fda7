package daily.bollyactor.wallpapersc10.pojo;

/**
 * Body of the faqs response; nothing in the app reads it.
 */
public class HelpExample {
}

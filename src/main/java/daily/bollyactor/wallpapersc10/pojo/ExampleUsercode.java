package daily.bollyactor.wallpapersc10.pojo;

/**
 * Body of the getAppUserCode response; nothing in the app reads it.
 */
public class ExampleUsercode {
}

/*
 * Gson wrapper whose "app" array becomes the list that MoreAppActivity hands to its adapter. The
 * list is null when the key is missing.
 */
package daily.bollyactor.wallpapersc10.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the moreApp response.
 */
public class ExampleApp {

    @SerializedName("app")
    @Expose
    private List<App> app = null;

    public List<App> getApp() {
        return app;
    }

}

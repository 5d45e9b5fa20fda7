/*
 * Gson model for one entry of the more-apps list, filled from snake_case JSON keys. A missing key
 * leaves its field null, and @Expose has no effect with the default Gson that ApiHandler uses.
 */
package daily.bollyactor.wallpapersc10.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class App {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_icon")
    @Expose
    private String appIcon;
    @SerializedName("app_link")
    @Expose
    private String appLink;

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppLink() {
        return appLink;
    }

}

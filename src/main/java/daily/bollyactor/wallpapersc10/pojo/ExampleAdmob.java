/*
 * Gson wrapper holding the settings object under "content". MainActivity reads the ad keys and the
 * click time from it.
 */
package daily.bollyactor.wallpapersc10.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the generalSetting response.
 */
public class ExampleAdmob {

    @SerializedName("content")
    @Expose
    private ContentAdmob content;

    public ContentAdmob getContent() {
        return content;
    }

}

/*
 * Gson model for one wallpaper item of the content list, filled from the content_type and
 * description keys. A missing key leaves its field null.
 */
package daily.bollyactor.wallpapersc10.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {

    @SerializedName("content_type")
    @Expose
    private String contentType;
    /**
     * The wallpaper's URL.
     */
    @SerializedName("description")
    @Expose
    private String description;

    public String getContentType() {
        return contentType;
    }

    public String getDescription() {
        return description;
    }

}

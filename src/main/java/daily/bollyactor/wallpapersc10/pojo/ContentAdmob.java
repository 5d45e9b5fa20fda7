/*
 * Gson target for the general settings payload: a list of Admob entries plus timer and click
 * settings, each setting kept as the raw string from the JSON.
 */
package daily.bollyactor.wallpapersc10.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentAdmob {

    /**
     * Stays null when the JSON has no admob key, so callers must check before iterating.
     */
    @SerializedName("admob")
    @Expose
    private List<Admob> admob = null;
    @SerializedName("code_timer")
    @Expose
    private String codeTimer;
    /**
     * Kept as a string like the other settings, so any numeric use needs parsing by the caller.
     */
    @SerializedName("click_count")
    @Expose
    private String clickCount;

    @SerializedName("click_time")
    @Expose
    private String clickTime;



    public String getCodeTimer() {
        return codeTimer;
    }

    public void setCodeTimer(String codeTimer) {
        this.codeTimer = codeTimer;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public String getClickTime() {
        return clickTime;
    }

    public void setClickTime(String clickTime) {
        this.clickTime = clickTime;
    }

    public List<Admob> getAdmob() {
        return admob;
    }

    public void setAdmob(List<Admob> admob) {
        this.admob = admob;
    }
}

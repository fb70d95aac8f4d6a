/*
 * One of the user's slogans, text or video; Serializable because the pager passes the lists as fragment arguments.
 */
package valdeno.valdeno.com.udhayamdal.model;

import java.io.Serializable;

/**
 * Each field is a String, so the whole object serializes when the pager puts the lists in fragment
 * arguments; a field of a non-serializable type would make that fail with
 * NotSerializableException.
 */
public class MySlogan implements Serializable {
    private String text;
    private String video;
    private String status;
    private String date;
    private String couponname;

    public String getText() {
        return text;
    }

    /**
     * Unlike the Gson-only models, this class has setters, so a slogan can be built or changed in
     * code.
     */
    public void setText(String text) {
        this.text = text;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCouponname() {
        return couponname;
    }

    public void setCouponname(String couponname) {
        this.couponname = couponname;
    }
}

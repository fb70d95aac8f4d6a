/*
 * One notification, mapped by Gson from an entry of the notificationlist answer.
 */
package valdeno.valdeno.com.udhayamdal.model;

public class Notification {
    private String title;
    private String message;
    private String date;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}

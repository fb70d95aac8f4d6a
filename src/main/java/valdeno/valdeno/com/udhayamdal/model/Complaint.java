/*
 * One of the user's complaints, mapped by Gson from an entry of the complaintlist answer.
 */
package valdeno.valdeno.com.udhayamdal.model;

public class Complaint {
    private String reasonname;
    private String date;
    private String remarks;
    private String status;

    public String getReasonname() {
        return reasonname;
    }

    public String getDate() {
        return date;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }
}

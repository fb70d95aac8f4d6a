/*
 * One store, mapped by Gson from an entry of the storedetails answer.
 */
package valdeno.valdeno.com.udhayamdal.model;

/**
 * Every field is a String, coordinates and pincode included, so callers must parse latitude and
 * longitude before any numeric use. There are no setters, so only Gson fills these fields,
 * matching JSON keys by field name.
 */
public class FindStore {
    private String name;
    private String address;
    private String mobile;
    private String phone;
    private String pincode;
    private String talukname;
    private String districtname;
    /**
     * This and longitude hold text as received; a missing key leaves them null, not zero.
     */
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getPincode() {
        return pincode;
    }

    public String getTalukname() {
        return talukname;
    }

    public String getDistrictname() {
        return districtname;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}

/*
 * Stores fourteen optional text fields describing an address and its contact details as a Realm
 * object. The constructor only lets a managed proxy set its context and assigns no defaults, so
 * every field starts as null. Each getter returns its field and each setter overwrites it, with no
 * trimming, format or length rules on any value. ProfileSettings creates one of these for its
 * layout field.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class AddressRecord extends RealmObject {
    /**
     * No field here is a primary key, so several stored records may hold identical values.
     */
    public String street;
    public String city;
    public String postalCode;
    public String country;
    public String line2;
    public String phone;
    public String email;
    public String fax;
    public String website;
    public String notes;
    public String label;
    public String extension;
    public String department;
    public String region;

    /**
     * Because no setter runs here, a fresh record has no empty-text defaults; any caller reading a
     * field must handle null.
     */
    public AddressRecord() {
        // Managed proxies set up their Realm context first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    public String getLine2() {
        return line2;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getWebsite() {
        return website;
    }

    public String getNotes() {
        return notes;
    }

    public String getLabel() {
        return label;
    }

    public String getExtension() {
        return extension;
    }

    public String getDepartment() {
        return department;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Every setter accepts null, which clears the stored value.
     */
    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}

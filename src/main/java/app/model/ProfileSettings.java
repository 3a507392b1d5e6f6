/*
 * Gathers display and paging preferences as a Realm object. It has integer limits such as cache
 * size, timeout, retries, batch and page size; text for theme, locale and timezone; five lists;
 * and one AddressRecord held in the layout field. After the managed-proxy context step, the
 * constructor gives layout a fresh AddressRecord and every list a fresh empty RealmList. Every
 * integer and text field is left null. No accessor validates its value.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ProfileSettings extends RealmObject {

    public ProfileSettings() {
        // Managed proxies set up their Realm context first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setPrimaryList(new RealmList<>());
        // layout holds an AddressRecord whose fields are all null, since AddressRecord assigns no
        // defaults.
        setLayout(new AddressRecord());
        setSecondaryList(new RealmList<>());
        // filterList is the one list of Integer values; the other four lists hold strings.
        setFilterList(new RealmList<>());
        setSortList(new RealmList<>());
        setGroupList(new RealmList<>());
    }

    /**
     * All integer settings are boxed Integers, so unboxing one that was never set throws
     * NullPointerException.
     */
    public Integer cacheSize;
    public Integer timeout;
    public RealmList<String> primaryList;
    public AddressRecord layout;
    public RealmList<String> secondaryList;
    public Integer retryCount;
    public Integer batchSize;
    /**
     * pageSize, pageIndex and maxItems start null and have no range check, so zero or negative
     * values are stored as given.
     */
    public Integer pageSize;
    public Integer pageIndex;
    public String theme;
    public String locale;
    public String timezone;
    public RealmList<Integer> filterList;
    public RealmList<String> sortList;
    public RealmList<String> groupList;
    public Integer maxItems;

    public Integer getCacheSize() {
        return cacheSize;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public RealmList<String> getPrimaryList() {
        return primaryList;
    }

    public AddressRecord getLayout() {
        return layout;
    }

    public RealmList<String> getSecondaryList() {
        return secondaryList;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    public Integer getBatchSize() {
        return batchSize;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public String getTheme() {
        return theme;
    }

    public String getLocale() {
        return locale;
    }

    public String getTimezone() {
        return timezone;
    }

    public RealmList<Integer> getFilterList() {
        return filterList;
    }

    public RealmList<String> getSortList() {
        return sortList;
    }

    public RealmList<String> getGroupList() {
        return groupList;
    }

    public Integer getMaxItems() {
        return maxItems;
    }

    public void setCacheSize(Integer cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public void setPrimaryList(RealmList<String> primaryList) {
        this.primaryList = primaryList;
    }

    public void setLayout(AddressRecord layout) {
        this.layout = layout;
    }

    public void setSecondaryList(RealmList<String> secondaryList) {
        this.secondaryList = secondaryList;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    public void setBatchSize(Integer batchSize) {
        this.batchSize = batchSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setFilterList(RealmList<Integer> filterList) {
        this.filterList = filterList;
    }

    public void setSortList(RealmList<String> sortList) {
        this.sortList = sortList;
    }

    public void setGroupList(RealmList<String> groupList) {
        this.groupList = groupList;
    }

    public void setMaxItems(Integer maxItems) {
        this.maxItems = maxItems;
    }
}

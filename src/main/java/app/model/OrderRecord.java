/*
 * Describes one order as a Realm object keyed by orderId. It has integer counts and totals, status
 * and reference text, three lists, and a nested LabelList named customer. After the managed-proxy
 * context step, the constructor creates a new LabelList for customer and a new empty RealmList for
 * items, shipments and history. Every numeric and text field stays null. Accessors read and write
 * the fields directly.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class OrderRecord extends RealmObject {

    public OrderRecord() {
        // Managed proxies set up their Realm context first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The new LabelList builds its own empty labels list in its constructor, so
        // getCustomer().getLabels() is non-null on a fresh order while its heading is null.
        setCustomer(new LabelList());
        setItems(new RealmList<>());
        setShipments(new RealmList<>());
        setHistory(new RealmList<>());
    }

    public Integer quantity;
    public LabelList customer;
    /**
     * items and shipments hold plain strings, while history holds integer ids.
     */
    public RealmList<String> items;
    public Integer total;
    public Integer revision;
    /**
     * orderId is the primary key but gets no default here, so it is null on a new order and each
     * stored order needs a distinct value.
     */
    @PrimaryKey
    public Integer orderId;
    public RealmList<String> shipments;
    public String status;
    public String notes;
    public String code;
    public RealmList<Integer> history;
    public Integer priority;
    public String reference;

    public Integer getQuantity() {
        return quantity;
    }

    public LabelList getCustomer() {
        return customer;
    }

    public RealmList<String> getItems() {
        return items;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getRevision() {
        return revision;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public RealmList<String> getShipments() {
        return shipments;
    }

    public String getStatus() {
        return status;
    }

    public String getNotes() {
        return notes;
    }

    public String getCode() {
        return code;
    }

    public RealmList<Integer> getHistory() {
        return history;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getReference() {
        return reference;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setCustomer(LabelList customer) {
        this.customer = customer;
    }

    public void setItems(RealmList<String> items) {
        this.items = items;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setRevision(Integer revision) {
        this.revision = revision;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setShipments(RealmList<String> shipments) {
        this.shipments = shipments;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHistory(RealmList<Integer> history) {
        this.history = history;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}

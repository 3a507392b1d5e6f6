/*
 * Stores a note's title, body, author, version and sort position as a Realm object. After the
 * managed-proxy context step, the constructor sets the three text fields to empty text, while
 * version and sortOrder stay null.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class NoteRecord extends RealmObject {
    public String title;
    public String body;
    public String author;
    public Integer version;
    public Integer sortOrder;

    public NoteRecord() {
        // Managed proxies set up their Realm context first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Readers can treat these three fields as non-null on a new note, but the setters still
        // accept null later.
        setTitle("");
        setBody("");
        setAuthor("");
    }

    public String getAuthor() {
        return author;
    }
    public String getBody() {
        return body;
    }
    public Integer getSortOrder() {
        return sortOrder;
    }
    public String getTitle() {
        return title;
    }
    public Integer getVersion() {
        return version;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public void setVersion(Integer version) {
        this.version = version;
    }
}

/*
 * Holds one account's profile as a Realm-persisted object. It has scalar fields for identity and
 * counters, five string lists, and one ScheduleEntry reached through the settings field. The
 * constructor first lets a managed proxy set its context. It then gives accountId, rank and age
 * the value 0 and gives each list a fresh empty RealmList, so a new profile never starts with
 * those as null. Every accessor reads or writes its public field directly, with no checks.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class AccountProfile extends RealmObject {

    public AccountProfile() {
        // Managed proxies set up their Realm context first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are written through the setters only after the context step above; level and
        // score get no default and stay null until set.
        setAccountId(0);
        setRank(0);
        setAge(0);
        // Each list gets its own new RealmList; reusing one instance for several fields would make
        // an add to one list show up in all of them.
        setFriends(new RealmList<>());
        setFollowers(new RealmList<>());
        setPosts(new RealmList<>());
        setGroups(new RealmList<>());
        setLikes(new RealmList<>());
    }

    public Integer level;
    public RealmList<String> followers;
    /**
     * settings holds a ScheduleEntry and, unlike the lists, is not created by the constructor, so
     * it is null until setSettings is called.
     */
    public ScheduleEntry settings;
    public RealmList<String> posts;
    /**
     * accountId is the primary key, and the constructor sets it to 0, so each new profile needs a
     * distinct id before it is stored alongside another.
     */
    @PrimaryKey
    public Integer accountId;
    public Integer age;
    public RealmList<String> likes;
    public String email;
    public String displayName;
    public Integer score;
    public RealmList<String> groups;
    public RealmList<String> friends;
    public Integer rank;
    public String bio;

    public Integer getLevel() {
        return level;
    }

    public RealmList<String> getFollowers() {
        return followers;
    }

    public ScheduleEntry getSettings() {
        return settings;
    }

    public RealmList<String> getPosts() {
        return posts;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public Integer getAge() {
        return age;
    }

    public RealmList<String> getLikes() {
        return likes;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getScore() {
        return score;
    }

    public RealmList<String> getGroups() {
        return groups;
    }

    public RealmList<String> getFriends() {
        return friends;
    }

    public Integer getRank() {
        return rank;
    }

    public String getBio() {
        return bio;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setFollowers(RealmList<String> followers) {
        this.followers = followers;
    }

    public void setSettings(ScheduleEntry settings) {
        this.settings = settings;
    }

    public void setPosts(RealmList<String> posts) {
        this.posts = posts;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setLikes(RealmList<String> likes) {
        this.likes = likes;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setGroups(RealmList<String> groups) {
        this.groups = groups;
    }

    public void setFriends(RealmList<String> friends) {
        this.friends = friends;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }
}

// Stand-in for io.realm.RealmList (see io/realm/RealmObject.java): a plain list of values.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}

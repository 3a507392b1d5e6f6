/*
 * Realm transaction that changes one order record, where kind picks the action: 0 deletes the
 * record and any other value copies it into the realm.
 */
package app.meditation2;

import app.model.OrderRecord;

import io.realm.Realm;

public final class MeditationTransaction implements Realm.Transaction {
    public final OrderRecord data;
    public final int kind;

    public MeditationTransaction(OrderRecord data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void execute(Realm realm) {
        int code = this.kind;
        OrderRecord data = this.data;
        switch (code) {
            case 0:
                // The record must already be managed by a realm to be deleted this way.
                data.deleteFromRealm();
                return;
            default:
                realm.copyToRealm(data);
        }
    }
}

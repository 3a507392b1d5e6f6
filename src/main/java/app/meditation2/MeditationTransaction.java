package app.meditation2;

import com.zalrarix.incyte.containers.mindfulness.MeditationContainer;

import app.model.OrderRecord;

import io.realm.a0_2;
import io.realm.z_2;

/**
 * Realm transaction body. Kind 0 deletes the record's meditation model, and any other kind stores
 * it.
 */
public final class MeditationTransaction implements z_2 {
    public final OrderRecord data;
    public final int kind;

    public MeditationTransaction(OrderRecord data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void d(a0_2 realm) {
        int code = this.kind;
        OrderRecord data = this.data;
        // Only 0 deletes. Every other value, including negative ones, stores.
        switch (code) {
            case 0:
                MeditationContainer.deleteMeditationDbModel(data, realm);
                return;
            default:
                MeditationContainer.storeMeditationDetailsInRealm(data, realm);
        }
    }
}

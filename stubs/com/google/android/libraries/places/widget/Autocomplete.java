// Stands in for Google Places' com.google.android.libraries.places.widget.Autocomplete, which is not
// served here: its IntentBuilder makes the Intent that opens the place search, carrying the mode
// and the place fields asked for.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    private static final String ACTION = "com.google.android.libraries.places.widget.AUTOCOMPLETE";

    public static final class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            return new Intent(ACTION).setPackage(context.getPackageName()).putExtra("mode", mode.name()).putStringArrayListExtra("fields", names);
        }
    }
}

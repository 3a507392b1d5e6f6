// Stands in for Google Places' com.google.android.libraries.places.widget.Autocomplete, which is not
// served here: its IntentBuilder makes the Intent that opens the place search (AutocompleteActivity),
// carrying the mode and the place fields asked for, and getPlaceFromIntent reads the chosen place
// from the search's result.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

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
            return new Intent(context, AutocompleteActivity.class).putExtra("mode", mode.name()).putStringArrayListExtra("fields", names);
        }
    }

    /** The place chosen in the search, with the fields asked for. */
    public static Place getPlaceFromIntent(Intent intent) {
        double[] latLng = intent.getDoubleArrayExtra(Place.Field.LAT_LNG.name());
        return new Place(intent.getStringExtra(Place.Field.NAME.name()), latLng == null ? null : new LatLng(latLng[0], latLng[1]));
    }
}

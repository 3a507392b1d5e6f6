// Stands in for Google Places' com.google.android.libraries.places.api.model.Place, which is not
// served here: only the place fields the appointment form asks the autocomplete screen for.
package com.google.android.libraries.places.api.model;

public abstract class Place {
    public enum Field { ID, NAME, LAT_LNG }
}

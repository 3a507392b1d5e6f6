// Stands in for Google Places' com.google.android.libraries.places.widget.model.AutocompleteActivityMode,
// which is not served here: the autocomplete screen's display modes.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }

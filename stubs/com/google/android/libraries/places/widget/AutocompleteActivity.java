// Stands in for Google Places' com.google.android.libraries.places.widget.AutocompleteActivity,
// which is not served here: a plain place search. The typed text is matched against the names and
// addresses of the places in places.tsv beside this file (name, address, latitude, longitude, one
// place a line); tapping a place returns it with the fields asked for (Autocomplete.getPlaceFromIntent).
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.libraries.places.api.model.Place;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AutocompleteActivity extends Activity implements TextWatcher {
    private final List<String[]> places = new ArrayList<>();
    private LinearLayout results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(AutocompleteActivity.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                places.add(line.split("\t"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        EditText query = new EditText(this);
        query.setHint("Search for a place");
        query.addTextChangedListener(this);
        results = new LinearLayout(this);
        results.setOrientation(LinearLayout.VERTICAL);
        ScrollView list = new ScrollView(this);
        list.addView(results);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(query);
        root.addView(list);
        setContentView(root);
        afterTextChanged(query.getText());
    }

    /** Lists the places whose name or address holds the typed text. */
    @Override
    public void afterTextChanged(Editable text) {
        results.removeAllViews();
        String typed = text.toString().trim().toLowerCase(Locale.ROOT);
        for (String[] place : places) {
            if ((place[0] + " " + place[1]).toLowerCase(Locale.ROOT).contains(typed)) {
                TextView row = new TextView(this);
                row.setText(place[0] + "\n" + place[1]);
                row.setPadding(32, 24, 32, 24);
                row.setOnClickListener(view -> choose(place));
                results.addView(row);
            }
        }
    }

    /** Hands the place back with the fields the caller asked for. */
    private void choose(String[] place) {
        List<String> fields = getIntent().getStringArrayListExtra("fields");
        Intent result = new Intent();
        if (fields.contains(Place.Field.NAME.name())) result.putExtra(Place.Field.NAME.name(), place[0]);
        if (fields.contains(Place.Field.LAT_LNG.name())) {
            result.putExtra(Place.Field.LAT_LNG.name(), new double[] {Double.parseDouble(place[2]), Double.parseDouble(place[3])});
        }
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {}
}

/*
 * ArrayAdapter showing the given strings with the dropdown_item layout. Filtering is done by a new
 * DropdownFilter built around this adapter; the array is also kept in items.
 */
package app.ui;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import app.filter.DropdownFilter;
import app.runtime.RuntimeUtils;

import com.incyte.voicesofmpn.R;

public final class DropdownAdapter extends ArrayAdapter {
    public final String[] items;

    public DropdownAdapter(Context context, String[] strArr) {
        super(context, R.layout.dropdown_item, strArr);
        RuntimeUtils.checkParameterNotNull(context, "context");
        this.items = strArr;
    }

    @Override
    public final Filter getFilter() {
        return new DropdownFilter(this);
    }
}

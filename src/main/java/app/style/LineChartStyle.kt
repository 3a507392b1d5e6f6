package app.style

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.LineDataSet
import com.incyte.voicesofmpn.R

/** How the home and symptom screens draw a severity line: in the app's mid blue, values shown. */
class LineChartStyle(private val context: Context) {

    fun applyTo(dataSet: LineDataSet) {
        dataSet.color = ContextCompat.getColor(context, R.color.blueMid)
        dataSet.setDrawValues(true)
    }
}

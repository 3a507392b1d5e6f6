package androidx.activity

import android.view.ContextThemeWrapper
import com.google.android.material.R
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FieldLengthTest {

    // The PIN, password and date forms reject a field whose b_2.c length is under their minimum.
    @Test
    fun lengthCountsTheTypedCharacters() {
        val field = TextInputEditText(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        )
        assertEquals(0, b_2.c(field))
        field.setText("1234")
        assertEquals(4, b_2.c(field))
    }
}

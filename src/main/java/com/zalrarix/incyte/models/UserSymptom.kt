/*
 * Holds a symptom's id and severity for JSON exchange, plus a name and a checked flag kept only
 * locally.
 */
package com.zalrarix.incyte.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserSymptom(
    @SerializedName("symptomId")
    val symptomId: Int,
    @Transient
    var symptomName: String = "",
    @SerializedName("symptomSeverity")
    var symptomSeverity: Int
) : Parcelable {
    /**
     * Not written to the parcel, so a restored copy starts unchecked; being outside the
     * constructor, it is also left out of equals.
     */
    @IgnoredOnParcel
    var isChecked: Boolean = false


}

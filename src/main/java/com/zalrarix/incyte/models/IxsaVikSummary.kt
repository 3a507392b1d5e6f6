/*
 * Holds a summary for one reading type: its unit, a list of possibly missing values, an optional
 * target and a direction code, and passes it across components as a Parcelable. writeToParcel and
 * Creator.createFromParcel mirror each other field by field. Each nullable item is preceded by an
 * int flag, 0 for null.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class IxsaVikSummary(
    @b_2("ixsaVikType")
    val ixsaVikType: Int,
    @b_2("unit")
    val unit: String,
    @b_2("value")
    val values: List<Double?>?,
    @b_2("target")
    val target: Double?,
    @b_2("direction")
    val direction: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ixsaVikType)
        parcel.writeString(unit)
        // The list has its own flag, then a size, then a flag per element, so a null list, an
        // empty list and null elements all survive the round trip. Example: values [1.0, null],
        // target null and direction 2 write type, unit, 1, 2, 1, 1.0, 0, 0, 2.
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            values.forEach {
                if (it == null)
                    parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                }
            }
        }
        target.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        parcel.writeInt(direction)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IxsaVikSummary> {
        override fun createFromParcel(parcel: Parcel): IxsaVikSummary {
            return IxsaVikSummary(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt().let {
                    if (it == 0) null
                    else {
                        // count decides how many flag-and-value pairs are read before target.
                        val count = parcel.readInt()
                        ArrayList<Double?>(count).apply {
                            repeat(count) {
                                add(parcel.readInt().let { doubleInt ->
                                    if (doubleInt == 0) null
                                    else parcel.readDouble()
                                })
                            }
                        }
                    }
                },
                parcel.readInt().let {
                    if (it == 0) null
                    else parcel.readDouble()
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IxsaVikSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxsaVikSummary> = Creator()
    }
}

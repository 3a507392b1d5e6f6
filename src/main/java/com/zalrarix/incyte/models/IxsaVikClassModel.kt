/*
 * Holds a dated record with a type code, three decimal readings, a platelet count and a list of
 * integer ids, and makes it a Parcelable so Android can pass it between components. writeToParcel
 * flattens the fields in a fixed order, and Creator.createFromParcel reads them back in that same
 * order, so the two must always change together. CREATOR exposes the Creator under the static name
 * the platform looks up.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class IxsaVikClassModel(
    @b_2("testDate")
    var testDate: String,
    @b_2("type")
    var type: Int?,
    @b_2("hemoglobin")
    var hemoglobin: Double?,
    @b_2("hematocrit")
    var hematocrit: Double?,
    @b_2("wbcLeukocytes")
    var wbcLeukocytes: Double?,
    @b_2("plateletCount")
    var plateletCount: Int?,
    @b_2("AFBResourceIds")
    var afbResourceIds: List<Int>? = emptyList()
) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(testDate)
        // Plain let, not ?.let, so the null branch also runs and writes its 0 flag; leaving it out
        // would shift every later read. Example: type null and hemoglobin 13.5 write 0, then 1 and
        // 13.5.
        type.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        hemoglobin.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        hematocrit.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        wbcLeukocytes.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        plateletCount.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // A null list writes only 0, while an empty list writes 1 and size 0 and reads back as
        // empty, not null. Example: [4, 7] writes 1, 2, 4, 7.
        afbResourceIds.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { e ->
                    parcel.writeInt(e)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IxsaVikClassModel> {
        override fun createFromParcel(parcel: Parcel): IxsaVikClassModel {
            // Arguments are read in writeToParcel's order, and any non-zero flag counts as
            // present. The !! on testDate relies on it never being written as null.
            return IxsaVikClassModel(
                parcel.readString()!!,
                parcel.readInt().let {
                    if (it == 0) null
                    else parcel.readInt()
                },
                parcel.readInt().let {
                    if (it == 0) null
                    else parcel.readDouble()
                },
                parcel.readInt().let {
                    if (it == 0) null
                    else parcel.readDouble()
                },
                parcel.readInt().let {
                    if (it == 0) null
                    else parcel.readDouble()
                },
                parcel.readInt().let {
                    if (it == 0) null
                    else parcel.readInt()
                },
                parcel.readInt().let {
                    if (it == 0) null
                    else {
                        val count = parcel.readInt()
                        ArrayList<Int>(count).apply {
                            repeat(count) {
                                add(parcel.readInt())
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<IxsaVikClassModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxsaVikClassModel> = Creator()
    }
}

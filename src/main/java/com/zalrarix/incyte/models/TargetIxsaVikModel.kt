/*
 * Holds four optional lab values and a required int type, each tagged with a field key, and moves
 * them through a Parcel. Each nullable value is stored as an int presence flag followed by the
 * value only when the flag is 1. The type is written last as a plain int. The constructor that
 * takes a Parcel must read in exactly the order writeToParcel writes, or every later field shifts.
 */
package com.zalrarix.incyte.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import h5.b_2

@Keep
data class TargetIxsaVikModel(
    @b_2("hemoglobin")
    val hemoglobin: Double? = 0.0,
    @b_2("hematocrit")
    val hematocrit: Double? = 0.0,
    @b_2("wbcLeukocytes")
    val wbcLeukocytes: Double? = 0.0,
    @b_2("plateletCount")
    val plateletCount: Int? = 0,
    @b_2("type")
    val type:Int=0
):Parcelable{
    /**
     * Example: hemoglobin null writes just 0 and reads back null, while hemoglobin 12.5 writes 1
     * then 12.5. That keeps null distinct from the 0.0 default.
     */
    constructor(parcel: Parcel) : this(
        (if (parcel.readInt()==0) null else parcel.readDouble()),
        (if (parcel.readInt()==0) null else parcel.readDouble()),
        (if (parcel.readInt()==0) null else parcel.readDouble()),
        (if (parcel.readInt()==0) null else parcel.readInt()),
        parcel.readInt())



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if(hemoglobin==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(hemoglobin)
        }

        if(hematocrit==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(hematocrit)
        }

        if(wbcLeukocytes==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(wbcLeukocytes)
        }

        // plateletCount uses writeInt after its flag, matching the readInt in the parcel
        // constructor.
        if(plateletCount==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(plateletCount!!)
        }
        // type is non-null, so it needs no presence flag.
        parcel.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<TargetIxsaVikModel> {
        override fun createFromParcel(parcel: Parcel): TargetIxsaVikModel {
            return TargetIxsaVikModel(parcel)
        }

        override fun newArray(size: Int): Array<TargetIxsaVikModel?> {
            return arrayOfNulls(size)
        }
    }


}

package h5

/** The models' JSON key annotation, under the short names the files import: Gson's SerializedName. */
typealias b_2 = com.google.gson.annotations.SerializedName
typealias Json = com.google.gson.annotations.SerializedName
typealias JsonName = com.google.gson.annotations.SerializedName

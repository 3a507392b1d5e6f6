package json

/** The models' JSON key annotation, under the short name the files import: Gson's SerializedName. */
typealias JsonKey = com.google.gson.annotations.SerializedName

package serialization

/** The models' JSON key annotation, under the short names the files import: Gson's SerializedName. */
typealias JsonKey = com.google.gson.annotations.SerializedName
typealias FieldName = com.google.gson.annotations.SerializedName

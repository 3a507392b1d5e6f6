package json

import com.google.gson.Gson
import java.lang.reflect.Type

/** The app's JSON mapper: Gson, with the class given before the text when reading. */
class JsonMapper(private val gson: Gson = Gson()) {
    fun toJson(src: Any?, typeOfSrc: Type): String = gson.toJson(src, typeOfSrc)

    fun <T> fromJson(classOfT: Class<T>, json: String): T = gson.fromJson(json, classOfT)
}

/*
 * Gson serializer for TargetIxsaVikModel. It first turns the model into a JSON tree using a plain
 * Gson instance. It then removes any of the four blood-count fields whose value is missing or not
 * positive.
 */
package app.ui

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.internal.bind.JsonTreeWriter
import com.zalrarix.incyte.models.TargetIxsaVikModel
import java.lang.reflect.Type

class TargetIxsaVikSerializer : JsonSerializer<Any?> {
    override fun serialize(src: Any?, type: Type?, context: JsonSerializationContext?): JsonElement {
        // The serializer must be registered only for TargetIxsaVikModel; other inputs fail this
        // cast.
        val value = src as TargetIxsaVikModel?
        val gson = GsonBuilder().create()
        // A null model becomes JsonNull instead of being serialized.
        val tree: JsonElement = if (value == null) {
            JsonNull.INSTANCE
        } else {
            val writer = JsonTreeWriter()
            // A fresh Gson with no registered adapters writes the default field mapping, so this
            // serializer is not invoked again for the same value.
            gson.toJson(value, TargetIxsaVikModel::class.java, writer)
            writer.get()
        }
        val jsonElement = tree as JsonObject
        val target = value?.plateletCount
        val wbcLeukocytes = value?.wbcLeukocytes
        val hematocrit = value?.hematocrit
        val hemoglobin = value?.hemoglobin
        // Counts that are missing or not positive are left out of the JSON
        if (target == null || target <= 0) jsonElement.remove("plateletCount")
        if (wbcLeukocytes == null || wbcLeukocytes <= 0.0) jsonElement.remove("wbcLeukocytes")
        if (hematocrit == null || hematocrit <= 0.0) jsonElement.remove("hematocrit")
        if (hemoglobin == null || hemoglobin <= 0.0) jsonElement.remove("hemoglobin")
        return jsonElement
    }

}

// Part of the stand-in for the app's backend (see StandInServer): the symptom and activity tracking
// endpoints the symptom screens call (SymptomContainer), on in-memory data kept per account for the
// life of the server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class SymptomData {
    /** Each account's entries by "yyyy-MM-dd/type", so key order is date order. */
    private final Map<Integer, Map<String, JsonObject>> users = new HashMap<>();

    /** The reply for a symptom or activity path, or null when path is not one of them. */
    StandInServer.Reply route(int userId, String path, Map<String, String> query, JsonObject body) {
        Map<String, JsonObject> entries = users.computeIfAbsent(userId, id -> new TreeMap<>());
        switch (path) {
            case "/trackingservice/symptom":
                if (StandInServer.text(body, "symptomDate").isEmpty() || !body.has("type")) {
                    return new StandInServer.Reply(400, StandInServer.error(StandInServer.MISSING_FIELDS, "The date and type are required."));
                }
                entries.put(StandInServer.text(body, "symptomDate") + "/" + body.get("type").getAsInt(), body);
                return new StandInServer.Reply(200, body);
            case "/trackingservice/symptoms":
                return new StandInServer.Reply(200, inRange(entries, query));
            case "/trackingservice/symptom/delete":
                if (entries.remove(query.get("symptomDate") + "/" + query.get("type")) == null) {
                    return new StandInServer.Reply(400, StandInServer.error(StandInServer.MISSING_FIELDS, "There is no such entry."));
                }
                return new StandInServer.Reply(200, StandInServer.done("The entry is deleted."));
            case "/trackingservice/symptoms/recent":
                JsonObject recent = new JsonObject();
                recent.add("commonSymptoms", mostUsed(entries, "symptoms", "symptomId", "commonSymptomId"));
                return new StandInServer.Reply(200, recent);
            case "/trackingservice/symptoms/summary":
                return new StandInServer.Reply(200, summary(entries, query));
            default:
                return null;
        }
    }

    /** The account's entries in the query's range, by date. */
    JsonArray entries(int userId, Map<String, String> query) {
        return inRange(users.computeIfAbsent(userId, id -> new TreeMap<>()), query);
    }

    /** The account's activities tracked most often first, as {activityName, activityFrequency: count, sortOrder}. */
    JsonArray trackedActivities(int userId) {
        return mostUsed(users.getOrDefault(userId, new TreeMap<>()), "activities", "activity", "activityName");
    }

    /** The entries dated between the query's startDate and endDate (inclusive), by date. */
    private static JsonArray inRange(Map<String, JsonObject> entries, Map<String, String> query) {
        String start = query.get("startDate");
        String end = query.get("endDate");
        JsonArray result = new JsonArray();
        for (JsonObject entry : entries.values()) {
            String date = entry.get("symptomDate").getAsString();
            if ((start == null || date.compareTo(start) >= 0) && (end == null || date.compareTo(end) <= 0)) {
                result.add(entry);
            }
        }
        return result;
    }

    /** The symptoms or activities tracked most often first, as {name: key, activityFrequency: count, sortOrder}. */
    private static JsonArray mostUsed(Map<String, JsonObject> entries, String list, String field, String name) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject entry : entries.values()) {
            if (entry.has(list) && entry.get(list).isJsonArray()) {
                for (JsonElement item : entry.getAsJsonArray(list)) {
                    counts.merge(StandInServer.text(item.getAsJsonObject(), field), 1, Integer::sum);
                }
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray result = new JsonArray();
        for (Map.Entry<String, Integer> count : sorted) {
            JsonObject item = new JsonObject();
            item.addProperty(name, count.getKey());
            item.addProperty("activityFrequency", count.getValue());
            item.addProperty("sortOrder", result.size() + 1);
            result.add(item);
        }
        return result;
    }

    /** Per symptom of the range: its count at each severity (1 mild, 2 moderate, 3 severe) and its days. */
    private static JsonObject summary(Map<String, JsonObject> entries, Map<String, String> query) {
        Map<Integer, JsonObject> details = new TreeMap<>();
        for (JsonElement element : inRange(entries, query)) {
            JsonObject entry = element.getAsJsonObject();
            for (JsonElement item : entry.getAsJsonArray("symptoms")) {
                int id = item.getAsJsonObject().get("symptomId").getAsInt();
                int severity = item.getAsJsonObject().get("symptomSeverity").getAsInt();
                JsonObject detail = details.computeIfAbsent(id, key -> {
                    JsonObject fresh = new JsonObject();
                    fresh.addProperty("symptomId", key);
                    for (String count : new String[]{"mildCount", "moderateCount", "severeCount", "totalCount"}) {
                        fresh.addProperty(count, 0);
                    }
                    fresh.add("details", new JsonArray());
                    return fresh;
                });
                String count = severity == 1 ? "mildCount" : severity == 2 ? "moderateCount" : "severeCount";
                detail.addProperty(count, detail.get(count).getAsInt() + 1);
                detail.addProperty("totalCount", detail.get("totalCount").getAsInt() + 1);
                JsonObject day = new JsonObject();
                day.add("symptomDate", entry.get("symptomDate"));
                day.addProperty("symptomSeverity", severity);
                detail.getAsJsonArray("details").add(day);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("isEverTracked", !entries.isEmpty());
        JsonArray list = new JsonArray();
        details.values().forEach(list::add);
        result.add("symptomDetails", list);
        return result;
    }

    /**
     * The talking points' symptom and activity groups, from all of the account's entries, as the
     * app's models read them: the three symptoms with the highest severity score (each time tracked
     * adds its severity, 1 mild to 3 severe), the three tracked most often, those of the newest entry
     * that no earlier entry has, and the three activities logged most often. Nothing the app sends
     * marks a symptom as an emergency, so that group stays empty.
     */
    JsonObject talkingPointGroups(int userId) {
        Map<String, JsonObject> entries = users.computeIfAbsent(userId, id -> new TreeMap<>());
        // Each symptom's counts as the summary has them; its severity score is added up below.
        Map<Integer, JsonObject> counted = new HashMap<>();
        for (JsonElement element : summary(entries, Map.of()).getAsJsonArray("symptomDetails")) {
            JsonObject symptom = element.getAsJsonObject();
            symptom.remove("details");
            int id = symptom.get("symptomId").getAsInt();
            symptom.addProperty("symptomId", String.valueOf(id));
            symptom.addProperty("severityScore", 0);
            counted.put(id, symptom);
        }
        Map<String, JsonObject> activities = new LinkedHashMap<>();
        Set<Integer> earlier = new LinkedHashSet<>(); // the symptoms in the order first tracked
        JsonArray newIds = new JsonArray();
        for (JsonObject entry : entries.values()) {
            newIds = new JsonArray();
            Set<Integer> before = new HashSet<>(earlier);
            for (JsonElement item : entry.getAsJsonArray("symptoms")) {
                int id = item.getAsJsonObject().get("symptomId").getAsInt();
                JsonObject symptom = counted.get(id);
                symptom.addProperty("severityScore", symptom.get("severityScore").getAsInt()
                        + item.getAsJsonObject().get("symptomSeverity").getAsInt());
                if (!before.contains(id) && earlier.add(id)) {
                    newIds.add(id);
                }
            }
            for (JsonElement item : entry.getAsJsonArray("activities")) {
                JsonObject activity = activities.computeIfAbsent(StandInServer.text(item.getAsJsonObject(), "activity"), name -> {
                    JsonObject fresh = new JsonObject();
                    fresh.addProperty("activityName", name);
                    fresh.addProperty("totalCount", 0);
                    return fresh;
                });
                activity.addProperty("totalCount", activity.get("totalCount").getAsInt() + 1);
            }
        }
        List<JsonObject> symptoms = new ArrayList<>();
        earlier.forEach(id -> symptoms.add(counted.get(id)));
        JsonObject groups = new JsonObject();
        groups.add("mostSevereSymptom", group(1, "Most severe symptoms", "symptoms", top(symptoms, "severityScore")));
        groups.add("emergencySymptom", group(2, "Emergency symptoms", "symptomIds", new JsonArray()));
        groups.add("mostFrequentlyTrackedSymptom", group(3, "Most tracked symptoms", "symptoms", top(symptoms, "totalCount")));
        groups.add("newSymptoms", group(4, "New symptoms", "symptomIds", newIds));
        groups.add("mostFrequentlyTrackedActivity", group(5, "Most impacted activities", "activities", top(activities.values(), "totalCount")));
        return groups;
    }

    /** The three items with the highest count in field, highest first (ties keep their order). */
    private static JsonArray top(Collection<JsonObject> items, String field) {
        List<JsonObject> sorted = new ArrayList<>(items);
        sorted.sort((a, b) -> b.get(field).getAsInt() - a.get(field).getAsInt());
        JsonArray result = new JsonArray();
        sorted.stream().limit(3).forEach(result::add);
        return result;
    }

    /** A talking points group with its display order and label and its list under listKey. */
    private static JsonObject group(int displayOrder, String label, String listKey, JsonArray list) {
        JsonObject group = new JsonObject();
        group.addProperty("displayOrder", displayOrder);
        group.addProperty("label", label);
        group.add(listKey, list);
        return group;
    }
}

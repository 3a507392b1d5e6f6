// Part of the stand-in for the app's backend (see StandInServer): the tracking endpoints the
// appointment, procedure, blood count, activity goal and talking points screens call, on in-memory data kept per account for the life of the
// server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

final class TrackingData {
    /** The app's appointment dates: UTC, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", so text order is time order. */
    private static final DateTimeFormatter APPOINTMENT_DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private static final class UserData {
        final Map<String, JsonObject> appointments = new HashMap<>();
        /** procedureType to its dates ("yyyy-MM-dd"), kept in order. */
        final Map<Integer, List<String>> procedures = new TreeMap<>();
        /** Blood counts by test date and type ("yyyy-MM-dd/type"); one count per test of a type and day. */
        final Map<String, JsonObject> bloodCounts = new TreeMap<>();
        /** The blood count targets as last saved (empty before any). */
        JsonObject bloodCountTarget = new JsonObject();
        /** Activity name to its goal (0 not set, 1 weekly, 2 monthly, 3 yearly). */
        final Map<String, Integer> activityGoals = new TreeMap<>();
        int nextAppointmentId = 1;
    }

    private final Map<Integer, UserData> users = new HashMap<>();
    /** The symptom entries: their activities are the account's recent activities, and each activity's impact. */
    private final SymptomData symptoms;

    TrackingData(SymptomData symptoms) {
        this.symptoms = symptoms;
    }

    /** The reply for a tracking path, or null when path is not one of them. */
    StandInServer.Reply route(int userId, String path, Map<String, String> query, JsonObject body) {
        UserData data = users.computeIfAbsent(userId, id -> new UserData());
        switch (path) {
            case "/trackingservice/appointment":
                return saveAppointment(data, body);
            case "/trackingservice/appointment/delete":
                if (data.appointments.remove(StandInServer.text(body, "appointmentId")) == null) {
                    return new StandInServer.Reply(400, StandInServer.error(StandInServer.MISSING_FIELDS, "There is no such appointment."));
                }
                return new StandInServer.Reply(200, StandInServer.done("The appointment is deleted."));
            case "/trackingservice/appointments/all":
                return new StandInServer.Reply(200, appointments(data, null));
            case "/trackingservice/appointments/upcoming":
                return new StandInServer.Reply(200, appointments(data, true));
            case "/trackingservice/appointments/completed":
                return new StandInServer.Reply(200, appointments(data, false));
            case "/trackingservice/procedure":
                return saveProcedure(data, body);
            case "/trackingservice/procedures":
                return new StandInServer.Reply(200, procedures(data, query.get("startDate"), query.get("endDate")));
            case "/trackingservice/procedure/delete":
                return deleteProcedure(data, query.get("procedureType"), query.get("procedureDate"));
            case "/trackingservice/bloodCount":
                return saveBloodCount(data, body);
            case "/trackingservice/bloodCounts":
                return new StandInServer.Reply(200, bloodCounts(data, query.get("startDate"), query.get("endDate")));
            case "/trackingservice/bloodCount/delete":
                if (data.bloodCounts.remove(query.get("testDate") + "/" + query.get("type")) == null) {
                    return new StandInServer.Reply(400, StandInServer.error(StandInServer.MISSING_FIELDS, "There is no such blood count."));
                }
                return new StandInServer.Reply(200, StandInServer.done("The blood count is deleted."));
            case "/trackingservice/targetBloodCount":
                return new StandInServer.Reply(200, data.bloodCountTarget);
            case "/trackingservice/targetBloodCount/save":
                return saveBloodCountTarget(data, body);
            case "/trackingservice/activityGoal":
                return saveActivityGoals(data, body);
            case "/trackingservice/activities/recent":
                return new StandInServer.Reply(200, recentActivities(userId, data));
            case "/trackingservice/bloodCounts/summary":
                return new StandInServer.Reply(200, bloodCountSummary(data));
            case "/trackingservice/activities/impact":
                return new StandInServer.Reply(200, StandInServer.wrap("activities", impact(data, symptoms.entries(userId, query))));
            default:
                return null;
        }
    }

    /** The activities of the account's entries, most tracked first, each with the user's goal (0 when none is set). */
    private JsonObject recentActivities(int userId, UserData data) {
        JsonArray list = symptoms.trackedActivities(userId);
        for (JsonElement item : list) {
            JsonObject activity = item.getAsJsonObject();
            activity.addProperty("activityFrequency", data.activityGoals.getOrDefault(StandInServer.text(activity, "activityName"), 0));
        }
        JsonObject result = new JsonObject();
        result.add("activities", list);
        return result;
    }

    /**
     * Per activity of the entries: its goal, on how many days it was done (totalValue) and on how
     * many of them in each month of the entries (value, oldest first), whether the last month rose
     * (1) or fell (-1) against the one before (direction), and how often each symptom came with it.
     */
    private static JsonArray impact(UserData data, JsonArray entries) {
        TreeSet<String> monthSet = new TreeSet<>();
        for (JsonElement entry : entries) {
            monthSet.add(StandInServer.text(entry.getAsJsonObject(), "symptomDate").substring(0, 7));
        }
        List<String> months = new ArrayList<>(monthSet);
        Map<String, int[]> perMonth = new TreeMap<>();
        Map<String, Map<Integer, Integer>> symptomCounts = new TreeMap<>();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            int month = months.indexOf(StandInServer.text(entry, "symptomDate").substring(0, 7));
            for (JsonElement activity : entry.getAsJsonArray("activities")) {
                String name = StandInServer.text(activity.getAsJsonObject(), "activity");
                perMonth.computeIfAbsent(name, key -> new int[months.size()])[month]++;
                Map<Integer, Integer> counts = symptomCounts.computeIfAbsent(name, key -> new TreeMap<>());
                for (JsonElement symptom : entry.getAsJsonArray("symptoms")) {
                    counts.merge(symptom.getAsJsonObject().get("symptomId").getAsInt(), 1, Integer::sum);
                }
            }
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, int[]> activity : perMonth.entrySet()) {
            JsonObject item = new JsonObject();
            int[] values = activity.getValue();
            JsonArray value = new JsonArray();
            int total = 0;
            for (int count : values) {
                value.add(count);
                total += count;
            }
            item.addProperty("activityName", activity.getKey());
            item.addProperty("activityGoal", data.activityGoals.getOrDefault(activity.getKey(), 0));
            item.addProperty("direction", values.length < 2 ? 0 : Integer.signum(values[values.length - 1] - values[values.length - 2]));
            item.add("value", value);
            item.addProperty("totalValue", total);
            JsonArray symptomDetails = new JsonArray();
            for (Map.Entry<Integer, Integer> count : symptomCounts.get(activity.getKey()).entrySet()) {
                JsonObject detail = new JsonObject();
                detail.addProperty("symptomId", count.getKey());
                detail.addProperty("occurrences", count.getValue());
                symptomDetails.add(detail);
            }
            item.add("symptomDetails", symptomDetails);
            result.add(item);
        }
        return result;
    }

    /** Stores the goal of each activity in the posted list. */
    private StandInServer.Reply saveActivityGoals(UserData data, JsonObject body) {
        if (!body.has("items") || !body.get("items").isJsonArray() || body.getAsJsonArray("items").isEmpty()) {
            return new StandInServer.Reply(400, StandInServer.error(StandInServer.MISSING_FIELDS, "No activity goal was sent."));
        }
        for (JsonElement item : body.getAsJsonArray("items")) {
            JsonObject goal = item.getAsJsonObject();
            if (StandInServer.text(goal, "activityName").isEmpty() || !goal.has("activityGoal")) {
                return new StandInServer.Reply(400, StandInServer.error(StandInServer.MISSING_FIELDS, "Each goal needs an activity and a frequency."));
            }
            data.activityGoals.put(StandInServer.text(goal, "activityName"), goal.get("activityGoal").getAsInt());
        }
        return new StandInServer.Reply(200, StandInServer.done("Activity goals saved."));
    }

    /** Creates an appointment, or with an appointmentId replaces that one; answers with it as stored. */
    private StandInServer.Reply saveAppointment(UserData data, JsonObject body) {
        if (StandInServer.text(body, "appointmentType").isEmpty() || StandInServer.text(body, "appointmentDate").isEmpty()) {
            return new StandInServer.Reply(400, StandInServer.error(StandInServer.MISSING_FIELDS, "The appointment type and date are required."));
        }
        String id = StandInServer.text(body, "appointmentId");
        if (id.isEmpty()) {
            id = String.valueOf(data.nextAppointmentId++);
        } else if (!data.appointments.containsKey(id)) {
            return new StandInServer.Reply(400, StandInServer.error(StandInServer.MISSING_FIELDS, "There is no such appointment."));
        }
        JsonObject appointment = new JsonObject();
        appointment.addProperty("appointmentId", id);
        appointment.addProperty("appointmentType", StandInServer.text(body, "appointmentType"));
        appointment.addProperty("appointmentDate", StandInServer.text(body, "appointmentDate"));
        JsonElement location = body.get("location");
        if (location != null && !location.isJsonNull()) {
            appointment.add("location", location);
        }
        data.appointments.put(id, appointment);
        return new StandInServer.Reply(200, appointment);
    }

    /** The account's soonest appointment still to come, or null when none is ahead. */
    JsonObject nextAppointment(int userId) {
        JsonArray upcoming = appointments(users.computeIfAbsent(userId, id -> new UserData()), true);
        return upcoming.size() == 0 ? null : upcoming.get(0).getAsJsonObject();
    }

    /** All appointments by date, or only those still to come (upcoming true) or past (false). */
    private static JsonArray appointments(UserData data, Boolean upcoming) {
        String now = APPOINTMENT_DATE.format(Instant.now());
        List<JsonObject> list = new ArrayList<>(data.appointments.values());
        list.sort((a, b) -> a.get("appointmentDate").getAsString().compareTo(b.get("appointmentDate").getAsString()));
        JsonArray result = new JsonArray();
        for (JsonObject appointment : list) {
            boolean ahead = appointment.get("appointmentDate").getAsString().compareTo(now) >= 0;
            if (upcoming == null || upcoming == ahead) {
                result.add(appointment);
            }
        }
        return result;
    }

    private static StandInServer.Reply saveProcedure(UserData data, JsonObject body) {
        String date = StandInServer.text(body, "procedureDate");
        if (date.isEmpty() || !body.has("procedureType")) {
            return new StandInServer.Reply(400, StandInServer.error(StandInServer.MISSING_FIELDS, "The procedure and its date are required."));
        }
        List<String> dates = data.procedures.computeIfAbsent(body.get("procedureType").getAsInt(), type -> new ArrayList<>());
        if (!dates.contains(date)) {
            dates.add(date);
            dates.sort(null);
        }
        return new StandInServer.Reply(200, status("The procedure is saved."));
    }

    /**
     * Each of the three procedure types, always all three, with its dates between startDate and
     * endDate (both "yyyy-MM-dd", inclusive); a type with none has an empty list.
     */
    private static JsonArray procedures(UserData data, String startDate, String endDate) {
        JsonArray result = new JsonArray();
        for (int type = 1; type <= 3; type++) {
            JsonArray dates = new JsonArray();
            for (String date : data.procedures.getOrDefault(type, new ArrayList<>())) {
                if ((startDate == null || date.compareTo(startDate) >= 0) && (endDate == null || date.compareTo(endDate) <= 0)) {
                    JsonObject record = new JsonObject();
                    record.addProperty("daterecord", date);
                    dates.add(record);
                }
            }
            JsonObject procedure = new JsonObject();
            procedure.addProperty("procedureType", type);
            procedure.add("procedureData", dates);
            result.add(procedure);
        }
        return result;
    }

    private static StandInServer.Reply deleteProcedure(UserData data, String type, String date) {
        List<String> dates = type == null ? null : data.procedures.get(Integer.valueOf(type));
        if (dates == null || !dates.remove(date)) {
            return new StandInServer.Reply(400, StandInServer.error(StandInServer.MISSING_FIELDS, "There is no such procedure."));
        }
        return new StandInServer.Reply(200, status("The procedure is deleted."));
    }

    /** Saves a blood count; a second one for the same test date and type replaces the first. */
    private static StandInServer.Reply saveBloodCount(UserData data, JsonObject body) {
        String date = StandInServer.text(body, "testDate");
        if (date.isEmpty() || !body.has("type") || body.get("type").isJsonNull()) {
            return new StandInServer.Reply(400, StandInServer.error(StandInServer.MISSING_FIELDS, "The test date and type are required."));
        }
        data.bloodCounts.put(date + "/" + body.get("type").getAsInt(), body);
        return new StandInServer.Reply(200, body);
    }

    /** Saves the targets (the values sent, by the user's type); a target needs its type. */
    private static StandInServer.Reply saveBloodCountTarget(UserData data, JsonObject body) {
        if (!body.has("type") || body.get("type").getAsInt() <= 0) {
            return new StandInServer.Reply(400, StandInServer.error(StandInServer.MISSING_FIELDS, "The target type is required."));
        }
        data.bloodCountTarget = body;
        return new StandInServer.Reply(200, body);
    }

    /** The blood counts tested between startDate and endDate (inclusive), by date. */
    private static JsonArray bloodCounts(UserData data, String startDate, String endDate) {
        JsonArray result = new JsonArray();
        for (JsonObject count : data.bloodCounts.values()) {
            String date = count.get("testDate").getAsString();
            if ((startDate == null || date.compareTo(startDate) >= 0) && (endDate == null || date.compareTo(endDate) <= 0)) {
                result.add(count);
            }
        }
        return result;
    }

    /**
     * One summary for each of hemoglobin (type 1), hematocrit (2), WBC (3) and platelets (4): the
     * newest two values, newest first, the saved target (null when unset), and direction 1 when the
     * newest is higher, -1 when lower.
     */
    private static JsonArray bloodCountSummary(UserData data) {
        List<JsonObject> counts = new ArrayList<>(data.bloodCounts.values());
        counts.sort((a, b) -> b.get("testDate").getAsString().compareTo(a.get("testDate").getAsString()));
        String[] fields = {"hemoglobin", "hematocrit", "wbcLeukocytes", "plateletCount"};
        JsonArray result = new JsonArray();
        for (int type = 1; type <= fields.length; type++) {
            JsonArray values = new JsonArray();
            for (JsonObject count : counts) {
                JsonElement value = count.get(fields[type - 1]);
                if (value != null && !value.isJsonNull() && values.size() < 2) {
                    values.add(value);
                }
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("ixsaVikType", type);
            summary.addProperty("unit", "");
            summary.add("value", values);
            summary.add("target", data.bloodCountTarget.get(fields[type - 1]));
            summary.addProperty("direction", values.size() < 2 ? 0
                    : (int) Math.signum(values.get(0).getAsDouble() - values.get(1).getAsDouble()));
            result.add(summary);
        }
        return result;
    }

    /**
     * The talking points summary ({"talkingPointData"}) as the app's TalkingPointsSummeryModel reads
     * it: the symptom and activity groups given (SymptomData.talkingPointGroups), the latest
     * hemoglobin reading (ixsaVikType 1) and the latest procedure, dates as
     * "yyyy-MM-dd'T'HH:mm:ss"; this server keeps no spleen assessments.
     */
    JsonObject talkingPoints(int userId, JsonObject result) {
        UserData data = users.computeIfAbsent(userId, id -> new UserData());
        JsonObject ixsaVikDetails = new JsonObject();
        ixsaVikDetails.addProperty("ixsaVikType", 1);
        ixsaVikDetails.addProperty("unit", "g/dL");
        for (JsonObject count : data.bloodCounts.values()) {
            if (count.has("hemoglobin") && !count.get("hemoglobin").isJsonNull()) {
                ixsaVikDetails.addProperty("ixsaVikDate", count.get("testDate").getAsString() + "T00:00:00");
                ixsaVikDetails.addProperty("value", count.get("hemoglobin").getAsString());
            }
        }
        JsonObject procedureDetails = new JsonObject();
        procedureDetails.addProperty("procedureDate", "");
        procedureDetails.addProperty("procedureType", 0);
        String latest = "";
        for (Map.Entry<Integer, List<String>> procedure : data.procedures.entrySet()) {
            for (String date : procedure.getValue()) {
                if (date.compareTo(latest) > 0) {
                    latest = date;
                    procedureDetails.addProperty("procedureDate", date + "T00:00:00");
                    procedureDetails.addProperty("procedureType", procedure.getKey());
                }
            }
        }
        JsonObject ixsaVik = new JsonObject();
        ixsaVik.addProperty("displayOrder", 6);
        ixsaVik.add("ixsaVikDetails", ixsaVikDetails);
        result.add("ixsaVik", ixsaVik);
        JsonObject procedure = new JsonObject();
        procedure.addProperty("displayOrder", 6);
        procedure.add("procedureDetails", procedureDetails);
        result.add("procedure", procedure);
        JsonObject spleen = new JsonObject();
        spleen.addProperty("displayOrder", 7);
        spleen.addProperty("isSpleenAssessmentCard", false);
        result.add("spleenAssessment", spleen);
        JsonObject summary = new JsonObject();
        summary.add("talkingPointData", result);
        return summary;
    }

    /** The procedure endpoints' answer: {"status", "statusDescription"}. */
    private static JsonObject status(String description) {
        JsonObject result = new JsonObject();
        result.addProperty("status", 1);
        result.addProperty("statusDescription", description);
        return result;
    }
}

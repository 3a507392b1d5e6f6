/*
 * Names each place a screen can be opened from and pairs it with a string that is the constant's
 * name in lower case: ALL_SYMPTOMS_FROM_HOME carries "all_symptoms_from_home".
 */
package app.dialog2

/**
 * Where a screen was opened from; launchPath travels as the "launchedFromKey" extra so the opened
 * screen knows its way in.
 */
enum class LaunchSource(val launchPath: String) {
    /**
     * The string, not the constant, goes into the extra, so renaming a constant leaves the value
     * sent unchanged, but editing a string changes it for every sender. Declaration order fixes
     * each ordinal, and an inserted entry shifts the ordinals after it.
     */
    ALL_SYMPTOMS_FROM_HOME("all_symptoms_from_home"),
    APPOINTMENT_DETAIL_FROM_COMPLETED("appointment_detail_from_completed"),
    APPOINTMENT_DETAIL_FROM_HISTORY("appointment_detail_from_history"),
    APPOINTMENT_DETAIL_FROM_UPCOMING("appointment_detail_from_upcoming"),
    APPOINTMENT_FROM_APPOINTMENT_DETAILS("appointment_from_appointment_details"),
    APPOINTMENT_FROM_APPOINTMENT_LIST("appointment_from_appointment_list"),
    ARTICLE_DETAIL_FROM_AFB_FEEDBACK("article_detail_from_afb_feedback"),
    ARTICLE_DETAIL_FROM_ARTICLE("article_detail_from_article"),
    ARTICLE_DETAIL_FROM_BLOOD_COUNT_IN_APP_MESSAGE("article_detail_from_blood_count_in_app_message"),
    ARTICLE_DETAIL_FROM_CATEGORY("article_detail_from_category"),
    ARTICLE_DETAIL_FROM_FEED("article_detail_from_feed"),
    ARTICLE_DETAIL_FROM_MPN_TYPE_IN_APP_MESSAGE("article_detail_from_mpn_type_in_app_message"),
    ARTICLE_DETAIL_FROM_SAVED("article_detail_from_saved"),
    BLOOD_COUNT_FROM_HISTORY("blood_count_from_history"),
    BLOOD_COUNT_FROM_PROFILE("blood_count_from_profile"),
    /**
     * The string keeps the constant's spelling "summery" letter for letter.
     */
    CREATE_SYMPTOM_FROM_SYMPTOM_SUMMERY("create_symptom_from_symptom_summery"),
    DISEASE_TYPE_NOTIFICATION_FROM_HOME("disease_type_notification_from_home"),
    FROM_TRACK("from_track"),
    IN_APP_MESSAGE_FROM_IXSAVIK("in_app_message_from_ixsavik"),
    PROCEDURE_FROM_HISTORY("procedure_from_history"),
    SYMPTOM_SUMMERY_FROM_HISTORY("symptom_summery_from_history"),
    WHATS_NEW_NOTIFICATION_FROM_HOME("whats_new_notification_from_home")
}

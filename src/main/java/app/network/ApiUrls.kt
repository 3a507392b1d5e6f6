/*
 * Builds each endpoint address by appending a service path to baseUrl inside a getter, so each URL
 * is computed on each access rather than stored. The paths are grouped by the service prefix they
 * share: userauthservice, userservice, configservice, contentservice and trackingservice. The
 * error-message constants all hold one shared string.
 */
package app.network

/**
 * The server's addresses. The base URL comes from the system property "api.baseUrl" (read on every
 * use, so a changed setting applies to the next request) and is http://localhost:8080/ when the
 * property is not set.
 */
object ApiUrls {
    /**
     * Calling System.setProperty with this key before a request points every URL below at another
     * server.
     */
    const val BASE_URL_SETTING = "api.baseUrl"

    /**
     * The four constants below refer to this one, so changing this text changes all five messages.
     */
    const val defaultResponse = "Something went wrong. Please try again."
    const val defaultErrorMessage = defaultResponse
    const val DEFAULT_RESPONSE = defaultResponse
    const val DEFAULT_ERROR = defaultResponse
    const val ERROR_RESPONSE = defaultResponse

    val baseUrl: String
        get() = System.getProperty(BASE_URL_SETTING) ?: "http://localhost:8080/"

    // accounts
    val checkEmailExistUrl get() = baseUrl + "userauthservice/checkEmail"
    val createAccountUrl get() = baseUrl + "userauthservice/register"
    val loginAccountUrl get() = baseUrl + "userauthservice/login"
    val getAuthTokenUrl get() = baseUrl + "userauthservice/token"
    val logoutAccountUrl get() = baseUrl + "userauthservice/logout"
    val forgotPasswordUrl get() = baseUrl + "userauthservice/forgotPassword"
    val resendVerificationEmailUrl get() = baseUrl + "userauthservice/resendVerification"
    val updatePasswordUrl get() = baseUrl + "userauthservice/changePassword"
    val deleteAccountUrl get() = baseUrl + "userauthservice/deleteAccount"

    // user, device and app
    val getUserDetailsUrl get() = baseUrl + "userservice/userDetails"
    val updateProfileUrl get() = baseUrl + "userservice/updateProfile"
    val saveDeviceInformationUrl get() = baseUrl + "userservice/deviceInfo"
    /**
     * This is the only address under configservice.
     */
    val getAppUpdateInfoUrl get() = baseUrl + "configservice/appUpdate"
    val getNotificationUrl get() = baseUrl + "userservice/notifications"
    val notificationStatusReadUrl get() = baseUrl + "userservice/notifications/read"

    // content
    val getCategoryDetailsUrl get() = baseUrl + "contentservice/categories"
    val getArticleDetailsUrl get() = baseUrl + "contentservice/articles"
    val getUserFeedUrl get() = baseUrl + "contentservice/userFeed"
    val saveResourceStatusUrl get() = baseUrl + "contentservice/resourceStatus"
    val getAfbContentUrl get() = baseUrl + "contentservice/afbContent"
    val getTriviaFeedUrl get() = baseUrl + "contentservice/triviaFeed"
    val getTriviaResourceUrl get() = baseUrl + "contentservice/triviaResource"
    val getTriviaTrendsUrl get() = baseUrl + "contentservice/triviaTrends"
    val saveTriviaAnswerUrl get() = baseUrl + "contentservice/triviaAnswer"
    val getMeditationResourceUrl get() = baseUrl + "contentservice/meditations"
    val getPromptUrl get() = baseUrl + "contentservice/prompts"
    val promptActionUrl get() = baseUrl + "contentservice/promptAction"

    // tracking
    val getAppointmentUrl get() = baseUrl + "trackingservice/appointments"
    val createAppointmentUrl get() = baseUrl + "trackingservice/appointment"
    val deleteAppointmentUrl get() = baseUrl + "trackingservice/appointment/delete"
    val getIxsaVikUrl get() = baseUrl + "trackingservice/bloodCounts"
    val getIxsaVikSummeryUrl get() = baseUrl + "trackingservice/bloodCounts/summary"
    val createIxsaVikUrl get() = baseUrl + "trackingservice/bloodCount"
    val deleteIxsaVikUrl get() = baseUrl + "trackingservice/bloodCount/delete"
    val getTargetIxsaVikUrl get() = baseUrl + "trackingservice/targetBloodCount"
    /**
     * Targets are read from targetBloodCount and saved to a /save path beneath it, while the other
     * records are created on their own singular paths.
     */
    val createTargetIxsaVikUrl get() = baseUrl + "trackingservice/targetBloodCount/save"
    val getProcedureUrl get() = baseUrl + "trackingservice/procedures"
    val createProcedureUrl get() = baseUrl + "trackingservice/procedure"
    val deleteProcedureUrl get() = baseUrl + "trackingservice/procedure/delete"
    val getSavedSymptomUrl get() = baseUrl + "trackingservice/symptoms"
    val getSymptomSummeryUrl get() = baseUrl + "trackingservice/symptoms/summary"
    val createSymptomUrl get() = baseUrl + "trackingservice/symptom"
    val deleteSavedSymptomUrl get() = baseUrl + "trackingservice/symptom/delete"
    val getRecentSymptomUrl get() = baseUrl + "trackingservice/symptoms/recent"
    val getRecentActivityUrl get() = baseUrl + "trackingservice/activities/recent"
    val getActivityImpactUrl get() = baseUrl + "trackingservice/activities/impact"
    val saveActivityGoalUrl get() = baseUrl + "trackingservice/activityGoal"
    val getTalkingPointsUrl get() = baseUrl + "trackingservice/talkingPoints"
}

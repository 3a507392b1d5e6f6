package app.types

/** Which kind of in-app message a screen shows: blood count, MPN type or symptom feedback. */
enum class InAppMessageType {
    IxsavikInAppMessage,
    MpnInAppMessage,
    SymptomInAppMessage
}

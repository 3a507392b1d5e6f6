/*
 * A closed set of appointment kinds, each a singleton object, so a when over AppointmentType can
 * be exhaustive without an else branch.
 */
package com.zalrarix.incyte.models

sealed class AppointmentType{
    object PrimaryCarePhysicianVisit:AppointmentType()
    object Specialist:AppointmentType()
    object Hematologist:AppointmentType()
    object Oncologist:AppointmentType()
    object HemOnc:AppointmentType()
    object MPNSpecialist:AppointmentType()
    object CompleteIxsaVik:AppointmentType()

    object BoneMarrowBiopsy:AppointmentType()
    object CTScan:AppointmentType()
    object MRI:AppointmentType()
    object UltraSound:AppointmentType()
    object Phlebotomy:AppointmentType()
    object Apheresis:AppointmentType()
    object BloodTransfusion:AppointmentType()
    /**
     * Other is the catch-all for any kind not listed above.
     */
    object Other:AppointmentType()
}

/*
 * Central holder for symptom data. It builds NetworkObject requests for saved symptoms, summaries,
 * creation, deletion, recent symptoms and recent activity, and hands each one to
 * NetworkRequestHandler with itself as the listener. It then turns the results into broadcast
 * Intents keyed by request id. For charts, decideXAxisLabelType picks a granularity from the date
 * span, getXAxisLabels builds matching axis labels, and sortSymptomGraphData groups severities
 * into averaged buckets published through LiveData. graphXAxisLabelType is the state these three
 * share, so decideXAxisLabelType should run before the other two for a given range.
 */
package com.zalrarix.incyte.containers.symptom

import android.content.Intent
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import binding.ClearErrorBinding
import com.google.gson.Gson
import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.containers.user.UserContainer
import com.zalrarix.incyte.models.RecentActivity
import com.zalrarix.incyte.models.RecentSymptoms
import com.zalrarix.incyte.models.SavedSymptomsList
import com.zalrarix.incyte.models.SortedSymptomModel
import com.zalrarix.incyte.models.SymptomDataModel
import com.zalrarix.incyte.models.SymptomDetail
import com.zalrarix.incyte.models.SymptomModel
import com.zalrarix.incyte.models.SymptomSummaryList
import com.zalrarix.incyte.models.XAxisLabelModel
import com.zalrarix.incyte.network.NetworkObject
import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.network.RequestCallback
import org.json.JSONArray
import org.json.JSONObject
import app.ui.PendingLiveData
import app.util.ViewUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A single object serves as the RequestCallback for every request it creates, so all chart
 * LiveData and the label-type state are shared app-wide.
 */
@Keep
object SymptomContainer : RequestCallback {
    /**
     * Each private PendingLiveData is exposed only as read-only LiveData, so outside code changes
     * these states only through the status setters or sortSymptomGraphData.
     */
    private val _isSymptomsDataUpdated = PendingLiveData<Boolean>()
    val isSymptomsDataUpdated: LiveData<Boolean> = _isSymptomsDataUpdated

    private val _isNewSymptomsCreated = PendingLiveData<Boolean>()
    val isNewSymptomsCreated: LiveData<Boolean> = _isNewSymptomsCreated

    private val _isSymptomsDataDeleted = PendingLiveData<Boolean>()
    val isSymptomsDataDeleted: LiveData<Boolean> = _isSymptomsDataDeleted

    /**
     * Holds averaged buckets for graph display; sortSymptomGraphData decides which of the two
     * outputs is written.
     */
    private val _isSymptomForGraphReady = PendingLiveData<List<SortedSymptomModel>>()
    val isSymptomForGraphReady: LiveData<List<SortedSymptomModel>> = _isSymptomForGraphReady

    private val _misSymptomForGraphReady = PendingLiveData<List<SortedSymptomModel>>()
    val misSymptomForGraphReady: LiveData<List<SortedSymptomModel>> = _misSymptomForGraphReady

    /**
     * Extra keys under which onSuccessListener puts each parsed response into the success Intent;
     * receivers must read with the same strings.
     */
    const val RECENT_SYMPTOM_INTENT_KEY = "RecentSymptomIntentKey"
    const val RECENT_ACTIVITY_INTENT_KEY = "RecentActivityIntentKey"
    const val CREATE_SYMPTOM_INTENT_KEY = "CreateSymptomIntentKey"
    const val SAVED_SYMPTOM_INTENT_KEY = "SavedSymptomIntentKey"
    const val SYMPTOM_SUMMARY_INTENT_KEY = "SymptomSummaryIntentKey"

    /**
     * Built once when the object is first used; elvoTor falls back to -1 if user details are not
     * loaded yet.
     */
    var selectedSymptomInContainer: SymptomModel? = SymptomModel(
        UserContainer.userDetails?.elvoTor ?: -1, "", ArrayList(), ArrayList(), null, null
    )
    var shouldDisableUpdateButton = true
    var shouldDeleteSymptom: Boolean = false
    var shouldKeepTitleAsEdit: Boolean = false
    /**
     * Granularity shared by getXAxisLabels and sortSymptomGraphData. It must be exactly
     * "XAxisDys", "XAxisWeeks", "XAxisMonths" or "XAxisYears", since both match on these literals
     * and give empty output for anything else.
     */
    var graphXAxisLabelType = "XAxisWeeks"

    fun newSypmtomAddedStatus(state: Boolean) {
        _isNewSymptomsCreated.value = state
    }

    fun sypmtomsUpdateStatus(state: Boolean) {
        _isSymptomsDataUpdated.value = state
    }

    fun sypmtomsDeleteStatus(state: Boolean) {
        _isSymptomsDataDeleted.value = state
    }
    /**
     * Each request method builds a fresh handler and passes this object both as callback and as
     * the NetworkObject's responseListener, so the listener methods tell requests apart only by
     * requestId.
     */
    fun getSavedSymptomsFromServer(startDate: String, endDate: String) {
        val networkHandler = NetworkRequestHandler(this@SymptomContainer)
        networkHandler.execute(getSavedSymptomNetworkObject(startDate, endDate))
    }
    /**
     * With the default empty dates the bare summary URL is used; see
     * getSymptomSummaryNetworkObject for the partly empty case.
     */
    fun getSymptomSummary(startDate:String="",endDate:String="") {
        val networkHandler = NetworkRequestHandler(this@SymptomContainer)
        networkHandler.execute(getSymptomSummaryNetworkObject(startDate,endDate))
    }


    fun createSymptom(symptomModel: SymptomModel) {
        val networkHandler = NetworkRequestHandler(this@SymptomContainer)
        networkHandler.execute(getCreateSymptomNetworkObject(symptomModel))
    }

    fun deleteSymptom(symptomModel: SymptomModel) {
        val networkHandler = NetworkRequestHandler(this@SymptomContainer)
        networkHandler.execute(getDeleteSymptomNetworkObject(symptomModel))
    }

    fun getRecentSymptoms() {
        val networkHandler = NetworkRequestHandler(this@SymptomContainer)
        networkHandler.execute(getRecentSymptomNetworkObject())
    }

    fun getRecentActivity() {
        val networkHandler = NetworkRequestHandler(this@SymptomContainer)
        networkHandler.execute(getRecentActivityNetworkObject())
    }

    /**
     * Request id 35 selects the JSONArray branch in onSuccessListener. The dates are appended to
     * the query unencoded, so they must already be URL-safe strings such as yyyy-MM-dd.
     */
    private fun getSavedSymptomNetworkObject(startDate: String, endDate: String) = NetworkObject(
        35, ApiUrls.getSavedSymptomUrl +
                "?startDate=$startDate&endDate=$endDate", httpMethod = 0, requestType = 1002, responseListener = this
    )

    /**
     * The query is dropped only when both dates are empty. With one empty, for example startDate
     * set and endDate "", the URL still ends in "&endDate=" with no value.
     */
    private fun getSymptomSummaryNetworkObject(startDate:String,endDate:String) = NetworkObject(
        44,
        requestUrl = if(startDate.isNullOrEmpty() && endDate.isNullOrEmpty())  ApiUrls.getSymptomSummeryUrl else ApiUrls.getSymptomSummeryUrl + "?startDate=$startDate&endDate=$endDate",
        httpMethod = 0,
        responseListener = this
    )

    /**
     * The whole SymptomModel is serialized by Gson and reparsed as the JSON request body, so every
     * Gson-visible field of the model is sent.
     */
    private fun getCreateSymptomNetworkObject(symptomRequestModel: SymptomModel) = NetworkObject(
        33, ApiUrls.createSymptomUrl,
        httpMethod = 1,
        requestData = JSONObject(Gson().toJson(symptomRequestModel, SymptomModel::class.java)),
        responseListener = this
    )

    /**
     * Identifies the entry to delete by its symptomDate and elvoTor in the query. Id 36 has no
     * branch in onSuccessListener, so its success broadcast carries only requestid.
     */
    private fun getDeleteSymptomNetworkObject(symptomRequestModel: SymptomModel) = NetworkObject(
        36, ApiUrls.deleteSavedSymptomUrl +
                "?symptomDate=${symptomRequestModel.symptomDate}&type=${symptomRequestModel.elvoTor}",
        httpMethod = 3, responseListener = this
    )

    /**
     * Ids 37 and 38 map to the RecentSymptoms and RecentActivity branches of onSuccessListener.
     */
    private fun getRecentSymptomNetworkObject(): NetworkObject = NetworkObject(
        37, ApiUrls.getRecentSymptomUrl, httpMethod = 0, responseListener = this
    )

    private fun getRecentActivityNetworkObject(): NetworkObject = NetworkObject(
        38, ApiUrls.getRecentActivityUrl, httpMethod = 0, responseListener = this
    )

    /**
     * Maps the day span to a label type. For example, 45 days falls in 21..130 and gives
     * "XAxisWeeks". A negative span or one above 6000 matches no range and leaves the previous
     * value in place.
     */
    fun decideXAxisLabelType(startDate: String, endDate: String) {
        val days = ViewUtils.daysBetween(startDate, endDate)
        if (days in 0..20) {
            graphXAxisLabelType = "XAxisDys"
        } else if (days in 21..130) {
            graphXAxisLabelType = "XAxisWeeks"
        } else if (days in 131..550) {
            graphXAxisLabelType = "XAxisMonths"
        } else if (days in 551..6000) {
            graphXAxisLabelType = "XAxisYears"
        }
    }

    /**
     * Returns one label per bucket for the current graphXAxisLabelType. Both dates must be
     * yyyy-MM-dd, since the parsing and the substring cuts rely on that layout.
     */
    fun getXAxisLabels(startDate: String, endDate: String): List<XAxisLabelModel> {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return when (graphXAxisLabelType) {
            "XAxisWeeks" -> {
                val xAxisLabelList = ArrayList<XAxisLabelModel>()
                val startCal = Calendar.getInstance()
                val endCal = Calendar.getInstance()

                startCal.time = sdf.parse(startDate)
                // Snaps the start to the Sunday of its calendar week, which may lie before or
                // after the given date depending on the default locale's first day of week. The
                // end is snapped the same way, so the loop steps in whole weeks.
                startCal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY

                endCal.time = sdf.parse(endDate)
                endCal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY

                while (startCal <= endCal) {
                    // Stores the full yyyy-MM-dd as the key and builds the display text from
                    // characters 5-6 (month) and 8-9 (day), giving "MM/dd".
                    xAxisLabelList.add(XAxisLabelModel(sdf.format(startCal.time),sdf.format(startCal.time).substring(5,7)+"/"+sdf.format(startCal.time).substring(8,10)))
                    startCal.add(Calendar.WEEK_OF_YEAR, 1)
                }

                xAxisLabelList
            }

            "XAxisDys" -> {
                val xAxisLabelList = ArrayList<XAxisLabelModel>()
                val startCal = Calendar.getInstance()
                val endCal = Calendar.getInstance()

                startCal.time = sdf.parse(startDate)

                endCal.time = sdf.parse(endDate)

                // Both ends are inclusive, so a three-day span yields three labels; if start is
                // after end, the list is empty.
                while (startCal <= endCal) {
                    xAxisLabelList.add(XAxisLabelModel(sdf.format(startCal.time),sdf.format(startCal.time).substring(5,7)+"/"+sdf.format(startCal.time).substring(8,10)))
                    startCal.add(Calendar.DAY_OF_MONTH, 1)
                }

                xAxisLabelList }
            "XAxisMonths" -> ViewUtils.monthLabels(
                startDate,
                endDate
            )

            "XAxisYears" -> {
                // Reads the year from the first four characters. A range covering three calendar
                // years yields three labels whose key and text are the same year string.
                val startYear = startDate.substring(0, 4).toInt()
                val endYear = endDate.substring(0, 4).toInt()

                val xAxisLabelList = ArrayList<XAxisLabelModel>()

                (startYear..endYear).forEach { eachYear ->
                    xAxisLabelList.add(XAxisLabelModel(eachYear.toString(), eachYear.toString()))
                }
                xAxisLabelList
            }

            else -> ArrayList()
        }
    }

    /**
     * Collects severities for one symptom, or for all symptoms when symptomId is 0, and tags each
     * entry with its week's Sunday. It then groups the entries by the current label type and
     * averages each group. Month keys are yyyy-MMM text in the default locale, while day, week and
     * year keys use the same formats as getXAxisLabels.
     */
    fun sortSymptomGraphData(
        symptomSummaryList: List<SymptomDetail>,
        symptomId: Int,
        from: String
    ) {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val sortedSymptomGraphData = ArrayList<SortedSymptomModel>()
        val symptomGraphDataUnsorted = ArrayList<SymptomDataModel>()
        symptomSummaryList.forEach { symptom ->
            if (symptomId == 0) {
                symptom.details.forEach { detail ->
                    calendar.time = sdf.parse(detail.symptomDate)
                    // Uses the same Sunday snapping as the week labels, so startDateOfWeek lines
                    // up with the "XAxisWeeks" label keys.
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                    val sundayOfWeek = sdf.format(calendar.time)
                    symptomGraphDataUnsorted.add(
                        SymptomDataModel(
                            symptom.symptomId,
                            detail.symptomDate,
                            detail.symptomSeverity,
                            sundayOfWeek
                        )
                    )
                }
            } else {
                // A non-zero symptomId keeps only details of the matching symptom; an id that
                // matches nothing produces an empty result.
                if (symptom.symptomId == symptomId) {
                    symptom.details.forEach { detail ->
                        calendar.time = sdf.parse(detail.symptomDate)
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                        val sundayOfWeek = sdf.format(calendar.time)
                        symptomGraphDataUnsorted.add(
                            SymptomDataModel(
                                symptom.symptomId,
                                detail.symptomDate,
                                detail.symptomSeverity,
                                sundayOfWeek
                            )
                        )
                    }
                }
            }
        }

        // groupBy keeps first-seen order, so buckets follow the order of the input details, not
        // chronological order. A label type with no branch publishes an empty list.
        when (graphXAxisLabelType) {
            "XAxisMonths" -> {
                val groupedSymptoms = symptomGraphDataUnsorted.groupBy { symptom ->
                    // Parse the symptom date string in the format yyyy-MM-dd
                    val date = SimpleDateFormat("yyyy-MM-dd").parse(symptom.symptomDate)
                    SimpleDateFormat("yyyy-MMM").format(date)  // Format the date as "yyyy-MMM" (e.g., "2024-Dec")
                }

                // Loop through each grouped symptom and calculate the average symptom severity
                for ((month, listOfSymptoms) in groupedSymptoms) {
                    // Calculate the total of symptom severity and divide it by the count
                    val totalSeverity =
                        listOfSymptoms.sumOf { it.symptomSeverity }
                    // Worked example: severities 3, 4 and 4 give 11 / 3 = 3.666..., which HALF_UP
                    // rounding at two decimals turns into "3.67". The count is never zero, because
                    // groupBy creates no empty groups.
                    val count = listOfSymptoms.size

                    // Average rounded to two decimals
                    val average = BigDecimal(totalSeverity.toLong()).divide(
                        BigDecimal(count.toLong()),
                        2,
                        RoundingMode.HALF_UP
                    )

                    sortedSymptomGraphData.add(
                        SortedSymptomModel(
                            month,
                            average.toString(),
                            listOfSymptoms
                        )
                    )
                }

            }

            "XAxisWeeks" -> {
                // orEmpty turns a null startDateOfWeek into "", so all such entries fall into one
                // bucket with an empty label.
                symptomGraphDataUnsorted.groupBy { it.startDateOfWeek }.forEach {
                    sortedSymptomGraphData.add(
                        SortedSymptomModel(
                            it.key.orEmpty(),
                            BigDecimal(it.value.sumOf { df -> df.symptomSeverity }.toLong()).divide(
                                BigDecimal(it.value.size.toLong()),
                                2,
                                RoundingMode.HALF_UP
                            ).toString(),
                            it.value
                        )
                    )
                }
            }

            "XAxisYears" -> {
                // Buckets by the yyyy prefix of symptomDate, matching the year label keys.
                symptomGraphDataUnsorted.groupBy { it.symptomDate.substring(0, 4) }.forEach {
                    sortedSymptomGraphData.add(
                        SortedSymptomModel(
                            it.key,
                            BigDecimal(it.value.sumOf { df -> df.symptomSeverity }.toLong()).divide(
                                BigDecimal(it.value.size.toLong()),
                                2,
                                RoundingMode.HALF_UP
                            ).toString(),
                            it.value
                        )
                    )
                }
            }

            "XAxisDys" -> {
                // Buckets by the exact date string, so several entries on the same day are
                // averaged together.
                symptomGraphDataUnsorted.groupBy { it.symptomDate }.forEach {
                    sortedSymptomGraphData.add(
                        SortedSymptomModel(
                            it.key,
                            BigDecimal(it.value.sumOf { df -> df.symptomSeverity }.toLong()).divide(
                                BigDecimal(it.value.size.toLong()),
                                2,
                                RoundingMode.HALF_UP
                            ).toString(),
                            it.value
                        )
                    )
                }
            }
        }

        // Routes the result by caller: "mpn.home" feeds isSymptomForGraphReady, and any other
        // value feeds misSymptomForGraphReady.
        if (from == "mpn.home") {
            _isSymptomForGraphReady.value = sortedSymptomGraphData
        } else {
            _misSymptomForGraphReady.value = sortedSymptomGraphData
        }

    }

    /**
     * Broadcasts a "failure" Intent with the raw response, or ApiUrls.defaultResponse when it is
     * null, plus the request id, so receivers can tell which call failed.
     */
    override fun onFailureListener(requestId: Int, response: String?, responseType: String?) {
        val intent = Intent("failure")
        if (response == null)
            intent.putExtra("response", ApiUrls.defaultResponse)
        else
            intent.putExtra("response", response)

        intent.putExtra("requestid", requestId)
        ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings, intent)
    }

    /**
     * Builds a "success" Intent and parses responseObject's string form with Gson into the model
     * type chosen by request id. It attaches the result under that id's key and broadcasts it.
     */
    override fun <Response> onSuccessListener(networkObject: NetworkObject, responseObject: Response) {

        val intent = Intent("success")
        intent.putExtra(
            "requestid", networkObject.requestId)
        when (networkObject.requestId) {

            37 -> {
                val symptomList = Gson().fromJson(
                    responseObject.toString(),
                    RecentSymptoms::class.java
                ) as RecentSymptoms
                intent.putExtra(RECENT_SYMPTOM_INTENT_KEY, symptomList)
            }

            38 -> {
                val recentActivity = Gson().fromJson(
                    responseObject.toString(),
                    RecentActivity::class.java
                ) as RecentActivity
                intent.putExtra(RECENT_ACTIVITY_INTENT_KEY, recentActivity)
            }

            33 -> {
                val symptomModel =
                    Gson().fromJson(responseObject.toString(), SymptomModel::class.java) as SymptomModel
                intent.putExtra(CREATE_SYMPTOM_INTENT_KEY, symptomModel)
            }
            // Expects responseObject to be a JSONArray here; any other type throws
            // ClassCastException before the broadcast.
            35 ->{
                val savedSymptomList =
                    Gson().fromJson((responseObject as JSONArray).toString(), SavedSymptomsList::class.java) as ArrayList<*>
                intent.putExtra(SAVED_SYMPTOM_INTENT_KEY,savedSymptomList)
            }
            44 -> {
                val modeledResponseInstance = Gson().fromJson(responseObject.toString(), SymptomSummaryList::class.java) as SymptomSummaryList
                intent.putExtra(SYMPTOM_SUMMARY_INTENT_KEY, modeledResponseInstance)
            }
        }

        // Sent for every request id, including ids with no branch, in which case only requestid is
        // attached.
        ClearErrorBinding.sendBroadcast(IncyteApplication.networkSettings, intent)
    }
}

/*
 * Keeps a local Realm copy of meditation resources: it downloads them, stores each returned item
 * as an OrderRecord row, prunes rows flagged as deleted, and reads the rows back as
 * MeditationData. getMeditationResourceFromServer starts request 32, and onSuccessListener then
 * runs the rest in a fixed order: parse, store, prune, and broadcast the parsed model under the
 * "success" action. Failures of request 32 are broadcast under "failure". Reading rows back goes
 * through convertMeditationDbModelToMeditationModel, while writing goes through
 * MeditationData.toMeditationDbModel.
 */
package com.zalrarix.incyte.containers.mindfulness

import app.network.ApiUrls
import app.network.NetworkRequestHandler
import app.network.RequestCallback
import android.content.Intent
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.models.MeditationContent
import com.zalrarix.incyte.models.MeditationData
import com.zalrarix.incyte.models.MeditationDetail
import com.zalrarix.incyte.models.MeditationModel
import com.zalrarix.incyte.network.NetworkObject
import app.model.OrderRecord
import analytics.AnalyticsTracker
import json.JsonMapper
import io.realm.Realm
import app.util.ViewUtils

@Keep
object MeditationContainer : RequestCallback {
    /**
     * Extra key under which the parsed MeditationModel travels in the success broadcast.
     */
    private const val GET_MEDITATION_RESOURCE_KEY = "GetMeditationResourceKey"

    /**
     * to convert from [OrderRecord] to [MeditationData]
     */
    private fun convertMeditationDbModelToMeditationModel(meditationDbModel: OrderRecord): MeditationData? {
        val meditationDetailList = ArrayList<MeditationDetail>()
        meditationDbModel.customer?.labels?.forEach {
            meditationDetailList.add(MeditationDetail(it.model, it.batteryLevel, it.osVersion))
        }
        val meditationContent = MeditationContent(
            details = meditationDetailList,
            image = meditationDbModel.customer?.heading
        )
        val itemList = ArrayList<String>()
        meditationDbModel.items?.forEach { itemList.add(it) }
        val shipmentList = ArrayList<String>()
        meditationDbModel.shipments?.forEach { shipmentList.add(it) }
        val historyList = ArrayList<Int>()
        meditationDbModel.history?.forEach { historyList.add(it) }
        return MeditationData(
            category = meditationDbModel.quantity,
            meditationContent,
            diseaseSegment = itemList,
            id = meditationDbModel.orderId,
            isDeleted = meditationDbModel.total,
            persona = shipmentList,
            readStatus = meditationDbModel.status,
            resourceId = meditationDbModel.notes,
            title = meditationDbModel.code,
            topicId = historyList,
            type = meditationDbModel.priority,
            veevaContentId = meditationDbModel.reference,
            isRead = meditationDbModel.revision
        )
    }

    private fun getMeditationNetworkObject(): NetworkObject {
        ViewUtils.setSyncDate(
            IncyteApplication.appContext,
            "meditationSyncDate"
        )
        // The syncdate query is added only for a non-empty sync date. Otherwise the given query
        // param is returned as it is, and an empty result leaves the base URL unchanged.
        val syncDateParam = getMeditationQueryParam("", "")
        var url: String = ApiUrls.getMeditationResourceUrl
        url = if (syncDateParam.isEmpty()) {
            url
        } else {
            "$url$syncDateParam"
        }
        return NetworkObject(requestId = 32, requestUrl = url, httpMethod = 0, responseListener = this)
    }

    private fun getMeditationQueryParam(syncDate: String, queryParam: String): String {
        var result:String = queryParam
        if (syncDate.isNotEmpty()){
            result = "?syncdate=$syncDate"
        }
        return result
    }

    /**
     * To remove the rows that are marked as deleted.
     */
    private fun removeDeletedMeditationFromRealm() {
        val realm: Realm = AnalyticsTracker.getRealm()
        realm.executeTransaction {
            // Rows whose total is 1 are the ones read back with isDeleted set, so this clears the
            // rows flagged as deleted.
            val deleted = it.where(OrderRecord::class.java).equalTo("total", 1).findAll()
            if (deleted.size > 0) {
                deleted.deleteAllFromRealm()
            }
        }
    }

    private fun storeMeditationDetailsToRealm(model: MeditationModel){
        // Each item gets its own transaction, so a failing copy rolls back only that item.
        for(data:MeditationData in model.meditationDataList) {
            val meditationDBModel: OrderRecord = data.toMeditationDbModel()
            try {
                AnalyticsTracker.getRealm().executeTransaction { realm ->
                    realm.copyToRealm(meditationDBModel)
                }
            } catch (e: Exception) {
                // A failed item is skipped and the remaining ones are still stored.
            }
        }
    }

    fun deleteMeditationDetails() {
        val meditationDbModel = AnalyticsTracker.getRealm()
            .where(OrderRecord::class.java).findAll()
        // No transaction is opened when the table is already empty.
        if (!meditationDbModel.isEmpty()) {
            // All stored rows are deleted in one transaction.
            try {
                AnalyticsTracker.getRealm().executeTransaction {
                    meditationDbModel.deleteAllFromRealm()
                }
            } catch (e: Exception) {
                // The failure is ignored.
            }
        }
    }

    /**
     * Reads every OrderRecord row, with the query asking for orderId order, and converts each row
     * to MeditationData. Rows whose conversion gives null are left out.
     */
    fun getMeditationListFromRealm(): ArrayList<MeditationData>{
        val dataList = ArrayList<MeditationData>()
        val realmQuery = AnalyticsTracker.getRealm().where(OrderRecord::class.java)
        realmQuery.sort("orderId")
        val realmResults = realmQuery.findAll()
        realmResults.forEach{
            val data = convertMeditationDbModelToMeditationModel(it)
            if (data != null) {
                dataList.add(data)
            }
        }
        return dataList
    }

    fun getMeditationResourceFromServer() {
        val requestHandler = NetworkRequestHandler(this)
        requestHandler.execute(getMeditationNetworkObject())
    }

    override fun <Response : Any> onSuccessListener(networkObject: NetworkObject, responseObject: Response?){
        val afbIntent = Intent("success")
        val requestId = networkObject.requestId
        if (requestId == 32){
            val meditationModel = JsonMapper().fromJson(MeditationModel::class.java, responseObject.toString())
            storeMeditationDetailsToRealm(meditationModel)
            // Pruning runs after storing, so rows just written with total 1 are removed as well.
            // An empty table skips it.
            if (getMeditationListFromRealm().size > 0){
                removeDeletedMeditationFromRealm()
            }
            // The broadcast carries the whole parsed model, not the pruned rows read back from
            // Realm.
            afbIntent.putExtra(GET_MEDITATION_RESOURCE_KEY, meditationModel)
            afbIntent.putExtra("requestid", 32)
            LocalBroadcastManager.getInstance(IncyteApplication.appContext).sendBroadcast(afbIntent)

        }
    }


    /**
     * Only request 32 leads to a broadcast, and failures of any other id are dropped without
     * notice. A null error text is replaced by ApiUrls.defaultResponse.
     */
    override fun onFailureListener(requestID: Int, errorResponse: String?,accessToken:String?) {
        val failureIntent = Intent("failure")
        failureIntent.putExtra("response", errorResponse ?: ApiUrls.defaultResponse)
        if (requestID == 32){
            failureIntent.putExtra("requestid", 32)
            LocalBroadcastManager.getInstance(IncyteApplication.appContext).sendBroadcast(failureIntent)
        }
    }
}

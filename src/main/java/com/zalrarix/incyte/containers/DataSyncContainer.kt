/*
 * Coordinates background refreshes by queuing named sync levels and starting the server fetches
 * for every queued level, in order, when a local "success" broadcast with request id 1 arrives.
 * Callers add a level through syncDataFromServer, which also asks AppUpgradeContainer for update
 * data. The queue, the single callback slot and the receiver are shared object state. The receiver
 * is built and registered once, when the object is first touched, and it reports completion, 401
 * and 403 outcomes back through IDataSyncContainer.
 */
package com.zalrarix.incyte.containers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.annotation.Keep

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.containers.appUpgrade.AppUpgradeContainer
import com.zalrarix.incyte.containers.ixsaVik.IxsaVikContainer
import com.zalrarix.incyte.containers.factOrFiction.FactOrFictionContainer
import com.zalrarix.incyte.containers.learn.ArticleContainer
import com.zalrarix.incyte.containers.mindfulness.MeditationContainer
import com.zalrarix.incyte.containers.user.UserContainer

/***
 * This class is used to sync the data from server.
 */
@Keep
object DataSyncContainer {
    /**
     * Queue entries must be one of these exact strings; processSyncType drops any other string
     * without starting a fetch.
     */
    const val SYNC_TYPE_NONE = "syncNone"
    const val SYNC_TYPE_P1 = "syncPriority1"
    const val SYNC_TYPE_P2 = "syncPriority2"
    const val SYNC_TYPE_ALL = "syncAll"

    lateinit var broadCastReceiver: BroadcastReceiver
    /**
     * Holds only the latest caller's callback, because each syncDataFromServer call overwrites it.
     */
    var syncDataInterface: IDataSyncContainer? = null
    /**
     * Pending sync levels, kept free of duplicates by syncDataFromServer and drained front to back
     * by processSyncType.
     */
    var syncTypeList = ArrayList<String>()

    init {
        // Must run before registration because broadCastReceiver is lateinit, and reading it while
        // unset would throw.
        receiveLocalBroadcast()

        // The copy made by IntentFilter(filter) keeps both the "success" and "failure" actions.
        val filter = IntentFilter("success")
        filter.addAction("failure")
        LocalBroadcastManager.getInstance(IncyteApplication.networkSettings.context)
            .registerReceiver(broadCastReceiver, IntentFilter(filter))
    }

    private fun receiveLocalBroadcast() {
        broadCastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Falls back to 402 when the extra is absent, and is null when the intent itself
                // is null, so neither case matches any branch below.
                val requestId = intent?.getIntExtra("requestid", 402)
                when (intent?.action) {
                    "success" -> {
                        // Success broadcasts with any other request id are ignored; only id 1
                        // drains the queue.
                        if (requestId == 1) {
                            // Invoke the syncType
                            processSyncType()
                            // Called once for each matching broadcast, even when the queue was
                            // already empty.
                            syncDataInterface?.onSyncComplete()
                        }
                    }

                    "failure" -> {
                        val error = intent?.getStringExtra("response")
                        // Only request ids 401 and 403 reach the callback; a failure with any
                        // other id is not reported.
                        when (requestId) {
                            401 -> {
                                syncDataInterface?.onUnauthorized()
                            }

                            403 -> {
                                syncDataInterface?.onForbidden()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Used to fetch the priority 1 data from server
     */
    private fun syncPriority1Data() {
        UserContainer.getUserDetailsFromServer() // get user information from server
        IxsaVikContainer.getTargetIxsaVikFromServer() // get target blood count from server
        FactOrFictionContainer.getTriviaResourceFromServer() // Get trivia resources from server
    }

    private fun syncPriority2Data() {
        ArticleContainer.getCategoryDetailsFromServer() // get category list from server
        ArticleContainer.getArticleDetailsFromServer() // get article details from server
        MeditationContainer.getMeditationResourceFromServer() // Get the resources for meditation tool
    }

    /**
     * This function is used to process the priority of sync.
     */
    fun processSyncType() {
        // Base case of the recursion below: an empty queue starts no fetch.
        if (syncTypeList.size == 0) {
            return
        }
        val syncType = syncTypeList[0]

        when (syncType) {
            SYNC_TYPE_NONE -> {
                FactOrFictionContainer.getTriviaFeedFromServer()
            }

            SYNC_TYPE_P1 -> {
                syncPriority1Data()
            }

            SYNC_TYPE_P2 -> {
                syncPriority2Data()
            }

            // Runs both priority groups, priority 1 first.
            SYNC_TYPE_ALL -> {
                syncPriority1Data()
                syncPriority2Data()
            }
        }
        // Removing the head after its fetches start and then recursing drains the whole queue. For
        // example, [syncPriority1, syncAll] starts the priority 1 group, then both groups, and
        // leaves the list empty.
        syncTypeList.removeAt(0)
        processSyncType()
    }

    fun syncDataFromServer(
        syncDataInterface: IDataSyncContainer? = null,
        syncType: String,
    ) {
        this.syncDataInterface = syncDataInterface
         // A level that is already waiting is not queued twice, so repeated calls before a drain
         // start its fetches only once.
         if(!syncTypeList.contains(syncType)) syncTypeList.add(syncType)
        // This only requests update data; the queued levels wait for the receiver's success
        // broadcast with request id 1.
        AppUpgradeContainer.getAppUpdateDataFromServer()
    }

    interface IDataSyncContainer {
        fun onSyncComplete()

        fun onUnauthorized()

        fun onForbidden()
    }
}

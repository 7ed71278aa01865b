/*
 * Keeps experiment records (DownloadStore) in one shared set and moves each between active and
 * inactive states. syncExperiments merges a fresh list into that set, saves it through CacheStore
 * and finishes records that dropped out. Begin and finish requests travel as package-scoped
 * broadcasts, which ExperimentReceiver turns back into calls on this object. Readers copy the set
 * under its lock and then change the shared DownloadStore instances directly. registerReceiver
 * should run first: it installs the receiver, hooks exportJson into Analytics5 and loads cached
 * records.
 */
package app.analytics3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import app.analytics5.Analytics as Analytics5
import app.identity.AppContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * 실험 관리자 싱글톤 클래스
 *
 * 실험 규칙을 관리하고 실험 상태 추적
 *
 * @see DownloadStore 실험 데이터 구조
 */
object ExperimentManager {

    /**
     * 현재 로드된 실험 목록
     */
    private val experiments: MutableSet<DownloadStore> = HashSet()

    /**
     * 실험 데이터 리시버
     */
    private class ExperimentReceiver : BroadcastReceiver() {
        // A null intent or an unknown action does nothing.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            val action = intent.action

            when (action) {
                "action_experiment_begin" -> {
                    val fid = intent.getStringExtra("ext_fid")
                    val lid = intent.getStringExtra("ext_lid")
                    val vid = intent.getStringExtra("ext_vid")
                    beginExperiment(fid, lid, vid)
                }

                "act_exper_data_reload" -> {
                    reloadExperiments()
                }

                "action_experiment_finish" -> {
                    val fid = intent.getStringExtra("ext_fid")
                    val lid = intent.getStringExtra("ext_lid")
                    val vid = intent.getStringExtra("ext_vid")
                    // The lookup runs on a snapshot, but the match is the same instance held in
                    // experiments, so resetting its flags changes the shared set.
                    val set = HashSet<DownloadStore>()
                    synchronized(experiments) {
                        set.addAll(experiments)
                    }
                    val store = set.firstOrNull { it.fid == fid && it.lid == lid && it.vid == vid }
                    if (store != null) {
                        store.reported = false
                        store.active = false
                        ConfigCache.evictKeys(store.keys)
                    }
                    // In test mode the saved tags are also updated with false and the keys
                    // removed, on a coroutine so the receiver returns at once.
                    if (store != null && AppContext.SdkFacade.isTestMode()) {
                        GlobalScope.launch(CloudConfig.cloudTag) {
                            CacheStore.updateTags(listOf(store), false)
                            CacheStore.removeKeys(store.keys)
                        }
                    }
                }
            }
        }
    }

    /**
     * 실험 데이터 제공자
     */
    private object ExperimentDataSupplier : Analytics5.UserIdProvider {
        /**
         * Analytics5 reads this as the user ID, so it gets the JSON array of qualifying records,
         * or null.
         */
        override fun getId(): String? {
            return exportJson()
        }
    }

    /**
     * 새 실험 목록과 현재 실험 상태 동기화
     */
    fun syncExperiments(newExperiments: ArrayList<DownloadStore>) {
        // existingCopy keeps the old state for the final deactivation step; modifiedCopy becomes
        // the merged result.
        val existingCopy = HashSet<DownloadStore>()
        val modifiedCopy = HashSet<DownloadStore>()

        synchronized(experiments) {
            existingCopy.addAll(experiments)
            modifiedCopy.addAll(experiments)
        }

        var sizeChanged = existingCopy.size != newExperiments.size
        // subtract compares with DownloadStore equality. Example: old {A, B} and new [B, C] give
        // candidates {A}; the sizes match, so sizeChanged is false.
        val removalCandidates = modifiedCopy.subtract(newExperiments)
        val toFinish = ArrayList<DownloadStore>()
        for (store in removalCandidates) {
            if (store.active) toFinish.add(store)
        }

        // In the example, removing A returns true, so needsUpdate becomes true and modifiedCopy is
        // {B}.
        var needsUpdate = modifiedCopy.removeAll(removalCandidates) || sizeChanged
        for (store in modifiedCopy) {
            // Each kept record is in newExperiments by equality, so indexOf finds it; the kept
            // instance takes the incoming updatedAt and keys and keeps its own active and reported
            // flags.
            val updated = newExperiments[newExperiments.indexOf(store)]
            var changed = false

            if (store.updatedAt != updated.updatedAt) {
                store.updatedAt = updated.updatedAt
                changed = true
            }

            if (store.keys != updated.keys) {
                store.keys = updated.keys
                changed = true
            }

            if (changed || needsUpdate) needsUpdate = true
        }

        // What remains are records not seen before, [C] in the example.
        newExperiments.removeAll(modifiedCopy)
        for (store in newExperiments) {
            // Only new records with status 1 start here and log a begin event; the others stay
            // inactive.
            if (store.status == 1) {
                store.active = true
                logExperimentEvent(store.fid, store.lid, store.vid, "begin")
            }
        }

        // addAll returns true when any record is added, so new entries also force an update; the
        // set is now {B, C}.
        needsUpdate = modifiedCopy.addAll(newExperiments) || needsUpdate

        // The caller's list is overwritten with the merged objects this manager keeps.
        newExperiments.clear()
        newExperiments.addAll(modifiedCopy)
        // Records are marked reported only when CacheStore confirms the save.
        if (CacheStore.saveTags(newExperiments)) {
            for (store in newExperiments) {
                store.reported = true
            }
        }

        if (needsUpdate) {
            val reloadIntent = Intent("act_exper_data_reload")
            // Only this package receives the broadcast, and send failures are swallowed.
            reloadIntent.setPackage(AppContext.SdkFacade.getContext().packageName)
            runCatching {
                AppContext.SdkFacade.getContext().sendBroadcast(reloadIntent)
            }

            // Records that were present before but are absent now (A in the example) are finished
            // only if still active.
            val toDeactivate = existingCopy.subtract(modifiedCopy)
            val finalFinish = ArrayList<DownloadStore>()
            for (store in toDeactivate) {
                if (store.active) finalFinish.add(store)
            }

            for (store in finalFinish) {
                finishExperiment(store)
            }
        }

        // The shared set is replaced last, under the lock.
        synchronized(experiments) {
            experiments.clear()
            experiments.addAll(modifiedCopy)
        }
    }

    /**
     * 실험 리시버 등록
     */
    fun registerReceiver() {
        val ctx = AppContext.SdkFacade.getContext()
        val receiver = ExperimentReceiver()
        val filter = IntentFilter("action_experiment_begin")
        filter.addAction("act_exper_data_reload")
        filter.addAction("action_experiment_finish")

        // From Android 13 the receiver is registered as not exported, so other apps cannot deliver
        // these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            ctx.registerReceiver(receiver, filter)
        }
        Analytics5.setUserIdProvider(ExperimentDataSupplier)

        // Cached records load on a coroutine, so the set may still be empty when this returns.
        GlobalScope.launch(CloudConfig.cloudTag) {
            experiments.addAll(CacheStore.getTags())
        }
    }

    /**
     * 현재 활성 실험 데이터 JSON
     */
    private fun buildExperimentJson(): String? {
        val allExperiments = HashSet<DownloadStore>()
        synchronized(experiments) {
            allExperiments.addAll(experiments)
        }

        // Active records whose isValid() returns true are finished before export, so a call here
        // can log and broadcast finish events.
        val expired = ArrayList<DownloadStore>()
        for (store in allExperiments) {
            if (store.active && store.isValid()) {
                expired.add(store)
            }
        }

        for (store in expired) {
            finishExperiment(store)
        }

        // Only records still active whose isValid() returns false are exported; the ones just
        // finished are now inactive and drop out.
        val valid = ArrayList<DownloadStore>()
        for (store in allExperiments) {
            if (store.active && !store.isValid()) {
                valid.add(store)
            }
        }

        if (valid.isEmpty()) return null

        // The result is one object per record with fid, lid and vid, in HashSet order.
        val array = JSONArray()
        for (store in valid) {
            val obj = JSONObject()
            obj.put("fid", store.fid)
            obj.put("lid", store.lid)
            obj.put("vid", store.vid)
            array.put(obj)
        }
        return array.toString()
    }

    /**
     * 실험 데이터 다시 로드 요청
     */
    fun reloadExperiments() {
        // Outside test mode the set is replaced by CacheStore's cached tags; in test mode the
        // in-memory set is kept.
        if (!AppContext.SdkFacade.isTestMode()) {
            GlobalScope.launch(CloudConfig.cloudTag) {
                synchronized(experiments) {
                    experiments.clear()
                    experiments.addAll(CacheStore.getTags())
                }
            }
        }
    }

    /**
     * 실험 시작 - 상태 갱신 및 이벤트 로깅
     */
    fun beginExperiment(fid: String?, lid: String?, vid: String?) {
        // A begin request missing any of the three ids is ignored.
        if (fid == null || lid == null || vid == null) return

        val allExperiments = HashSet<DownloadStore>()
        synchronized(experiments) {
            allExperiments.addAll(experiments)
        }

        // Only an inactive record matching all three ids is switched on; an already active match
        // is left unchanged.
        val target = allExperiments.firstOrNull {
            !it.active && it.fid == fid && it.lid == lid && it.vid == vid
        }

        if (target != null) {
            target.reported = false
            target.active = true
        }

        // Saving and logging happen only in test mode. Every active, unreported record, not only
        // the target, is sent with true and marked reported on success.
        if (AppContext.SdkFacade.isTestMode()) {
            val activeExperiments = ArrayList<DownloadStore>()
            for (store in allExperiments) {
                if (store.active && !store.reported) {
                    activeExperiments.add(store)
                }
            }

            GlobalScope.launch(CloudConfig.cloudTag) {
                if (CacheStore.updateTags(activeExperiments, true)) {
                    for (store in activeExperiments) {
                        store.reported = true
                    }
                }
            }

            // The begin event is logged even when no record matched.
            logExperimentEvent(fid, lid, vid, "begin")
        }
    }

    /**
     * 실험 이벤트 로깅
     */
    private fun logExperimentEvent(fid: String?, lid: String?, vid: String?, action: String) {
        val bundle = Bundle()
        bundle.putString("action_s", action)
        bundle.putString("fid_s", fid)
        bundle.putString("lid_s", lid)
        bundle.putString("vid_s", vid)
        AppContext.SdkFacade.dispatchEvent(Analytics.getChannel(), 84017269, bundle)
    }

    /**
     * 실험 종료
     */
    private fun finishExperiment(store: DownloadStore) {
        // Flags are cleared before the broadcast, so the receiver finds the record already
        // inactive and then evicts its keys.
        store.active = false
        store.reported = false
        logExperimentEvent(store.fid, store.lid, store.vid, "finish")

        val finishIntent = Intent("action_experiment_finish")
        finishIntent.setPackage(AppContext.SdkFacade.getContext().packageName)
        finishIntent.putExtra("ext_fid", store.fid)
        finishIntent.putExtra("ext_lid", store.lid)
        finishIntent.putExtra("ext_vid", store.vid)

        runCatching {
            AppContext.SdkFacade.getContext().sendBroadcast(finishIntent)
        }
    }

    /**
     * 특정 키가 실험에 포함되어 있는지 확인
     */
    @JvmStatic
    fun hasExperiment(key: String): Boolean {
        val allExperiments = HashSet<DownloadStore>()
        synchronized(experiments) {
            allExperiments.addAll(experiments)
        }

        // Only keys and isValid() are checked; the active flag is not.
        return allExperiments.any { it.keys.contains(key) && it.isValid() }
    }

    /**
     * Analytics5 사용자 ID로 전달할 JSON
     */
    fun exportJson(): String? {
        return buildExperimentJson()
    }

    /**
     * 특정 키에 매칭되는 실험 시작
     */
    @JvmStatic
    fun beginMatchingExperiments(key: String) {
        val allExperiments = HashSet<DownloadStore>()
        synchronized(experiments) {
            allExperiments.addAll(experiments)
        }

        val matching = ArrayList<DownloadStore>()
        for (store in allExperiments) {
            // Candidates are inactive records that list the key and whose isValid() returns false,
            // the same test export applies once they are active.
            if (!store.active && store.keys.contains(key) && !store.isValid()) {
                matching.add(store)
            }
        }

        for (store in matching) {
            store.reported = false
        }

        // Activation happens later: each record gets a begin broadcast, and ExperimentReceiver
        // passes its ids to beginExperiment.
        for (store in matching) {
            val beginIntent = Intent("action_experiment_begin")
            beginIntent.setPackage(AppContext.SdkFacade.getContext().packageName)
            beginIntent.putExtra("ext_fid", store.fid)
            beginIntent.putExtra("ext_lid", store.lid)
            beginIntent.putExtra("ext_vid", store.vid)

            runCatching {
                AppContext.SdkFacade.getContext().sendBroadcast(beginIntent)
            }
        }
    }

}

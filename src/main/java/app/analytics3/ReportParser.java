/*
 * Turns a binary response into file and sampling state. parse reads the fields through
 * BinaryTable. On a zero code it stores timing settings in CloudPrefs and compares each file
 * record with CacheStore's known files, logging and queuing the unmatched ones. It then turns
 * every module into a SampleGroup, and for changed groups into CacheEntry records for ConfigCache
 * and CacheStore. config sets the events' source flag and startTimeMs stamps every FileEntry.
 */
package app.analytics3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import app.network.ManagedInterceptor;
import app.sync3.SyncManager;
import app.sync3.UploadConfig;
import app.text.load.ResponseLoader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint({"LongLogTag"})
public final class ReportParser extends ResponseLoader
{
    public static final ConstructorMarker COMPANION = new ConstructorMarker((byte) 0);

    @Override
    public final Object parse(ByteBuffer data)
    {

        BinaryTable sampleTable = BinaryTable.fromBuffer(data);
        // The name is read and discarded; only the fields below affect the result.
        sampleTable.getName();
        // 数据解析
        short errorCode = sampleTable.getCode();
        short intervalMinutes = sampleTable.getIntervalMinutes();
        int sampleSetting = sampleTable.getDuration();
        int recordCount = sampleTable.getSampleCount();
        int moduleCount = sampleTable.getCount();
        long serverTime = sampleTable.getReceiveTime();

        // Absent fields read as 0, so a response without a code counts as success; any other code
        // returns -1 before anything is stored.
        if(errorCode ==0) {
            Bundle sampleInfo = new Bundle();
            long interval = (long)intervalMinutes;
            // Minutes become milliseconds, so 5 stores 300000.
            sampleInfo.putLong("bfsit", interval * 60 * 1000);
            sampleInfo.putInt("", sampleSetting);
            CloudPrefs cloudPrefs = CloudPrefs.INSTANCE;
            Context context = this.getContext();
            CloudPrefs.putBundle(context, sampleInfo);

            // 内存缓存
            ArrayList currentFiles = new ArrayList();
            CacheStore cacheStore = CacheStore.INSTANCE;
            List<FileEntry> cachedFiles = CacheStore.getFileRecords();
            // Works on a copy, so matched entries can be removed without touching CacheStore's
            // list; a null list makes every record new.
            if (cachedFiles != null) {
                currentFiles.addAll(cachedFiles);
            }
            ArrayList<FileEntry> newFiles = new ArrayList<>();
            ArrayList<FileEntry> downloadTasks = new ArrayList<>();

            // 事件处理
            int eventCount = 0;
            Object match;
            // recordCount and getSample read the same slot, so when that slot is absent the count
            // is 0 and no null record is fetched.
            while(eventCount <recordCount){

                DownloadRecord event = sampleTable.getSample(eventCount);
                FileEntry fileEntry = new FileEntry(event, startTimeMs);
                Iterator fileIterator = currentFiles.iterator();

                while (true) {
                    if (!fileIterator.hasNext()) {
                        match = null;
                        break;
                    }

                    match = fileIterator.next();
                    FileEntry cached = (FileEntry) match;
                    boolean same = ilij.II_2.JJJL(cached.fileName, fileEntry.fileName)
                            && ilij.II_2.JJJL(cached.downloadMd5, fileEntry.downloadMd5);
                    if (same) {
                        break;
                    }
                }

                FileEntry matchedFile = (FileEntry) match;
                if (matchedFile != null) {
                    // Removing the match lets one cached entry pair with at most one record; a
                    // later record that would match the same entry finds nothing and is handled as
                    // new.
                    currentFiles.remove(matchedFile);
                    eventCount += 1;
                    continue;
                }
                else
                {
                    newFiles.add(fileEntry);
                    // 文件事件描述
                    Analytics analytics = Analytics.instance;
                    UploadConfig.SyncRequest source = config;
                    Bundle eventInfo = new Bundle();
                    eventInfo.putString("action_s", "");
                    eventInfo.putString("source_s", Analytics.sourceFlag(source));
                    eventInfo.putString("name_s", fileEntry.fileName);
                    eventInfo.putString("", fileEntry.downloadMd5);
                    eventInfo.putLong("publish_time_l", fileEntry.timestamp);
                    // The delay from publish to server time: serverTime 5000 and timestamp 3200
                    // give 1800, and a zero timestamp gives 0 rather than the full server time.
                    eventInfo.putLong("receive_time_cost_l", fileEntry.timestamp == 0L ? 0L : serverTime - fileEntry.timestamp);
                    Analytics.sendEvent(eventInfo, true);
                    // downloadTasks ends up with exactly the entries in newFiles.
                    downloadTasks.add(fileEntry);
                }
                eventCount +=1;
            }
            // 缓存文件信息
            CacheStore fileStore = CacheStore.INSTANCE;
            CacheStore.insertFiles(newFiles);
            ReportSender instance2 = ReportSender.INSTANCE;
            ReportSender.send(downloadTasks, true);

            // 采样数据
            // 匹配测量分组
            ManagedInterceptor request = this.getRequest();
            // Without a ConfigLoader request or its tag, flags is compared with Boolean.FALSE.
            ConfigLoader tagged = (ConfigLoader) (!(request instanceof ConfigLoader) ? null : request);

            ArrayList<SampleGroup> matchedSample = new ArrayList<>();
            ArrayList<CacheEntry> currentCache = new ArrayList<>();
            long captureTimestamp = System.currentTimeMillis();
            StringBuilder countBuilder = new StringBuilder();
            int measureTotal = 0;
            int moduleIndex = 0;


            while (moduleIndex < moduleCount){

                // moduleCount comes from the same slot as getModule, so module is non-null in this
                // loop.
                ConfigRoot module = sampleTable.getModule(moduleIndex);
                int groupId = module.getItemCount();
                SampleGroup group = new SampleGroup(module);
                String groupKey = group.name;
                String flags = group.flags;
                Object tag;
                if(tagged == null || (tag = tagged.tag) == null)
                {
                    tag = Boolean.FALSE;
                }

                boolean changed = !ilij.II_2.JJJL(flags, tag);
                // Every group goes to updateMetas whether or not it changed; only its items depend
                // on changed.
                matchedSample.add(group);

                boolean hasEntries = countBuilder.length() > 0;
                if (hasEntries) {
                    countBuilder.append('|');
                }

                SampleGroup.BarcodeFactory barcodeFactory = SampleGroup.FACTORY;
                // Each part uses the default module name, not the group's own, so flags a and b
                // give NAME=a|NAME=b, where NAME is that default.
                countBuilder.append(SampleGroup.getDefaultModuleName());
                countBuilder.append('=');
                countBuilder.append(group.flags);
                measureTotal += groupId;

                int measureCount = 0;

                while(measureCount < groupId) {
                    ConfigEntry measure = module.getItem(measureCount);

                    CacheEntry record = new CacheEntry(measure, groupKey, captureTimestamp);
                    // Items of unchanged groups are built but dropped, so they reach neither
                    // cache.
                    if (changed) {
                        currentCache.add(record);
                        measureCount += 1;
                    } else {
                        measureCount += 1;
                    }
                }
                moduleIndex += 1;
            }

            // 埋点
            Analytics writerInstance = Analytics.instance;
            UploadConfig.SyncRequest serviceConfig = config;
            String filePath = countBuilder.toString();
            Bundle bundle = new Bundle();
            bundle.putString("action_s", "BAR");


            bundle.putString("source_s", Analytics.sourceFlag(serviceConfig));


            if (filePath != null) {
                bundle.putString("name_s", filePath);
            }

            bundle.putInt("count_l", moduleCount);
            bundle.putInt("number_l", measureTotal);
            Analytics.sendEvent(bundle, true);

            // 缓存采样信息
            CacheStore sampleStore = CacheStore.INSTANCE;
            // Both caches take the entries before broadcastTime sends captureTimestamp, the same
            // time stamped on each CacheEntry.
            CacheStore.updateMetas(matchedSample);
            CacheStore.clearNonRegisteredFiles();

            // 缓存配置信息
            ConfigCache configCache = ConfigCache.instance;
            ConfigCache.putEntries(currentCache);
            CacheStore.updateEntries(currentCache);
            SyncManager syncConfig = SyncManager.INSTANCE;
            SyncManager.broadcastTime(this.getContext(), captureTimestamp);
            // The result counts the file records that matched no known file.
            return newFiles.size();
        }
        else{
            return -1;
        }
    }

    /**
     * 跳过两个字节的头部。
     */
    @Override
    public final void readHeader(okio.BufferedSource source) throws IOException
    {
        // okio's readShort throws EOFException when fewer than two bytes remain.
        source.readShort();
    }

    public final UploadConfig.SyncRequest config;
    public final long startTimeMs;


    public ReportParser(Context context, UploadConfig.SyncRequest config)
    {
        super(context);

        this.config = config;
        // elapsedRealtime counts from boot rather than wall-clock time, and is taken once per
        // parser, so every FileEntry from one parse shares it.
        this.startTimeMs = SystemClock.elapsedRealtime();
    }

    public static final class ConstructorMarker
    {
        public ConstructorMarker(byte marker)
        {
            this();
        }

        public ConstructorMarker()
        {
        }
    }
}

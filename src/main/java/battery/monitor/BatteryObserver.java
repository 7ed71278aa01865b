/*
 * Subscribes to BatteryNotifier and turns each published battery reading into an uploaded record.
 * The constructor registers this observer, then registers a new BatteryLevelReceiver for
 * power-connected and power-disconnected broadcasts. update receives the int array built in
 * onReceive, packs it with RecordTable into a BufferBuilder and hands it to the DataUploader.
 */
package battery.monitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

import core.ActionConstants;
import core.TaskScheduler;
import app.db.DataUploader;
import app.buffer.BufferBuilder;
import app.rentatia.RecordTable;

/**
 * 监听电池改变
 *
 * <hr>
 */
@SuppressLint("LongLogTag")
public class BatteryObserver implements Observer {

    public Context context;
    public DataUploader uploader;

    public BatteryObserver(Context context) {
        this.context = context;
        BatteryNotifier.getInstance().addObserver(this);
        // The uploader is taken from the TaskScheduler singleton once, at construction.
        uploader = TaskScheduler.getInstance().getDataUploader();

        BatteryLevelReceiver batteryReceiver = new BatteryLevelReceiver();
        IntentFilter batteryFilter = new IntentFilter(ActionConstants.ACTION_POWER_CONNECTED);
        batteryFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        try {
            // A registration failure is swallowed, leaving this observer attached but with no
            // receiver feeding it.
            context.registerReceiver(batteryReceiver, batteryFilter);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        int[] batteryLevels = (int[]) arg;
        int pb = batteryLevels[0];// 上次电量
        int cb = batteryLevels[1];// 当前电量
        int ct = batteryLevels[2];// 持续时间
        // The flag is 0 or 1, so the byte cast keeps its value.
        byte ctt = (byte) (batteryLevels[3]);

        BufferBuilder builder = new BufferBuilder();
        int rec = RecordTable.createRecord(builder, pb, cb, 0, ctt, ct);
        // The buffer is finished with the record as its root before upload.
        builder.finish(rec);
        uploader.upload(builder, 24);
    }
}

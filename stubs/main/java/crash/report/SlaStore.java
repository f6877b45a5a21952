// Stand-in for the crash-report library's SLA store: t_sla rows, and the reports its server stand-in keeps.
package crash.report;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public final class SlaStore {
    // what the server stand-in was sent
    public final List<SlaReport> reported = new ArrayList<>();

    public static final class InstanceHolder {
        public static final SlaStore instance = new SlaStore();
    }

    public static final class SlaRecord {
        public String id;
        public long time;
        public String data;

        @Override
        public String toString() {
            return "SlaRecord{id=" + id + ", time=" + time + ", data=" + data + "}";
        }
    }

    public static final class SlaReport {
        public final String crashId;
        public final String eventType;
        public final long time;
        public final boolean success;
        public final long cost;
        public final String reason;
        public final Object extra;

        public SlaReport(String crashId, String eventType, long time, boolean success, long cost, String reason, Object extra) {
            this.crashId = crashId;
            this.eventType = eventType;
            this.time = time;
            this.success = success;
            this.cost = cost;
            this.reason = reason;
            this.extra = extra;
        }
    }

    public static void removeExpired(List<SlaRecord> records) {
        for (SlaRecord record : records) {
            LocalDatabase.getInstance().delete("t_sla", "_id = ?", new String[]{record.id}, null);
        }
    }

    public void save(List<SlaRecord> records) {
        for (SlaRecord record : records) {
            ContentValues values = new ContentValues();
            values.put("_id", record.id);
            values.put("_tm", record.time);
            values.put("_dt", record.data);
            LocalDatabase.getInstance().insert("t_sla", values);
        }
    }

    public synchronized void report(List<SlaReport> reports) {
        reported.addAll(reports);
    }
}

/*
 * Applies one checked state to each non-header record it receives and adds or removes that record,
 * by id, in the owning `AllAlarmRecordFragment`'s `checkedRecords` map, in a form that fits
 * `List.forEach`.
 */
package alarm.ui;

import com.telrolio.galtalor.domain.bean.AlarmRecord;

import java.util.function.Consumer;

public final class RecordCheckConsumer implements Consumer {

    public final AllAlarmRecordFragment owner;
    public final boolean checked;

    public RecordCheckConsumer(AllAlarmRecordFragment owner, boolean checked) {
        this.owner = owner;
        this.checked = checked;
    }

    @Override
    public final void accept(Object item) {
        AlarmRecord record = (AlarmRecord) item;
        // Date headers (item type 1) are not selectable records
        if (record.getItemType() != AlarmRecord.TYPE_TITLE) {
            record.setChecked(checked);
            if (checked) {
                // Putting an id already present replaces its entry, so it stays one per record.
                owner.checkedRecords.put(record.getId(), record);
            } else {
                owner.checkedRecords.remove(record.getId());
            }
        }
    }
}

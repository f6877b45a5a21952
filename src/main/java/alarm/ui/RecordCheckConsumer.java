package alarm.ui;

import com.telrolio.galtalor.domain.bean.AlarmRecord;

import java.util.function.Consumer;

/**
 * Select-all step: sets each record's check state and keeps the owner's selectedRecords, keyed by
 * record id, in step.
 */
public final class RecordCheckConsumer implements Consumer {

    public final AlarmRecordFragment2 owner;
    public final boolean checked;

    public RecordCheckConsumer(AlarmRecordFragment2 owner, boolean checked) {
        this.owner = owner;
        this.checked = checked;
    }

    @Override
    public final void accept(Object item) {
        AlarmRecordFragment2 fragment = this.owner;
        boolean isChecked = this.checked;
        AlarmRecord record = (AlarmRecord) item;
        // Date headers (item type 1) are not selectable records
        if (record.getItemType() != 1) {
            record.setChecked(isChecked);
            if (isChecked) {
                // Keyed by id, so selecting the same record twice leaves one entry.
                fragment.checkedRecords.put(record.getId(), record);
            } else {
                fragment.checkedRecords.remove(record.getId());
            }
        }
    }
}

package alarm.ui;

import com.telrolio.galtalor.domain.bean.AlarmRecord;

import java.util.function.Consumer;

/**
 * Select-all step: sets each record's check state and keeps the owner's selectedRecords, keyed by
 * record id, in step.
 */
public final class AlarmRecordCheckConsumer implements Consumer {
    public final AlarmRecordFragment owner;
    public final boolean checked;

    public AlarmRecordCheckConsumer(AlarmRecordFragment owner, boolean checked) {
        this.owner = owner;
        this.checked = checked;
    }

    @Override
    public final void accept(Object item) {
        AlarmRecordFragment fragment = owner;
        boolean isChecked = checked;
        AlarmRecord record = (AlarmRecord) item;
        // Date headers (item type 1) are not selectable records
        if (record.getItemType() != AlarmRecord.TYPE_TITLE) {
            record.setChecked(isChecked);
            if (isChecked) {
                // Keyed by id, so selecting the same record twice leaves one entry.
                fragment.selectedRecords.put(record.getId(), record);
            } else {
                fragment.selectedRecords.remove(record.getId());
            }
        }
    }
}

/*
 * Applies one checked state to each non-header alarm record it receives and adds or removes that
 * record, by id, in the fragment's selectedRecords map. `selectAll` passes it to `List.forEach` on
 * API 24 and up.
 */
package alarm.ui;

import com.telrolio.galtalor.domain.bean.AlarmRecord;

import java.util.function.Consumer;

public final class AlarmRecordCheckConsumer implements Consumer {
    public final AlarmRecordFragment owner;
    public final boolean checked;

    public AlarmRecordCheckConsumer(AlarmRecordFragment owner, boolean checked) {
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
                // Putting an id that is already present replaces its entry, so repeated select-all
                // passes keep one entry per record.
                owner.selectedRecords.put(record.getId(), record);
            } else {
                owner.selectedRecords.remove(record.getId());
            }
        }
    }
}

/*
 * Shows the alarm history of one device, picked by serial, as a list grouped by date with a header
 * row before each date's records, and lets the user select records singly, per date or all at
 * once, and delete them. `loadRecords` queries on an io thread and rebuilds the adapter list on
 * the main thread, filling the maps shared by the handlers: `recordsByDate` and `dateHeaders`
 * keyed by date key, `selectedRecords` keyed by record id. Click handlers and `selectAll` change
 * checked flags and those maps together, then call `updateSelectionUi`. `viewModel` is set in
 * `initData` and must exist before `initViews` runs.
 */
package alarm.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrolio.database.source.DbSourceManager;
import com.telrolio.galtalor.R;
import com.telrolio.galtalor.domain.bean.AlarmRecord;
import com.telrolio.galtalor.repository.DbRepository;
import com.telrolio.galtalor.repository.ListResultConsumer;

import app.binding.BindingParams;
import app.binding.EventBusBindingFragment;
import app.device.list.AlarmRecordAdapter;
import app.galtalor.callback.GaltaLorStateObserver;
import app.ui.databinding.FragmentAlarmRecordBinding;
import entity.AlarmEntity;
import listener.OnItemChildClickListener;
import observer.RecordsObserver;
import query.AlarmRecordQuery;
import util.DateUtils;
import viewmodel.AlarmRecordViewModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AlarmRecordFragment extends EventBusBindingFragment<FragmentAlarmRecordBinding> implements OnItemChildClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Obtained from a provider scoped to the host activity, so it is shared with anything else
     * that gets this view model from that activity.
     */
    public AlarmRecordViewModel viewModel;
    public AlarmRecordAdapter recordAdapter;

    /**
     * Holds only content records, one entry per id; `updateSelectionUi` compares its size to the
     * count of selectable rows.
     */
    public HashMap<Long, AlarmRecord> selectedRecords = new HashMap<>();
    /**
     * Content records of each date, keyed by `DateUtils.dateKey` of their create time; a single
     * delete that empties a date removes its key.
     */
    public HashMap<String, List<AlarmRecord>> recordsByDate = new HashMap<>();
    /**
     * Header row of each date, under the same key as `recordsByDate`.
     */
    public HashMap<String, AlarmRecord> dateHeaders = new HashMap<>();

    /**
     * Scratch state for the grouping pass in `loadRecords`, reset at the start of each result: the
     * last date key and round id seen, and the toggle that alternates row style between rounds.
     */
    public String lastDateKey;
    public String lastRoundId;
    public static final int DEFAULT_INDEX;
    public boolean roundToggle;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Device serial read from the arguments; `loadRecords` compares it with
     * `viewModel.currentSerial` before changing selection enablement.
     */
    public int serial;

    public static AlarmRecordFragment newInstance(int serial) {
        AlarmRecordFragment fragment = new AlarmRecordFragment();
        Bundle args = new Bundle();
        // Stored under "serial", the key `initViews` reads back.
        args.putInt("serial", serial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // Get the current serial number from arguments
        serial = mArguments.getInt("serial");
        // The adapter must exist before `loadRecords`, whose callback writes into it.
        setupAdapter();
        binding.selectAllCheckBox.setOnCheckedChangeListener(this);

        // Load alarm records from database
        loadRecords();

        viewModel.editState.observe(this, new RecordsObserver(this, 4));

        // Observe current serial changes from viewModel
        viewModel.currentSerial.observe(this, new GaltaLorStateObserver(this, 2));
    }

    @Override
    public void initData() {
        if (viewModelProvider == null) {
            // Created lazily and scoped to the activity rather than to this fragment.
            viewModelProvider = new ViewModelProvider(activity);
        }
        // Initialize the ViewModel
        viewModel = viewModelProvider.get(AlarmRecordViewModel.class);
    }

    @Override
    public BindingParams createBindingParams() {
        BindingParams params = new BindingParams(R.layout.fragment_alarm_record);
        // Registers the handler as binding extra 1 so the layout can reach the fragment.
        params.addExtra(1, new DeleteClickHandler());
        return params;
    }

    /**
     * Holds only a reference back to the enclosing fragment.
     */
    public class DeleteClickHandler {
        public final AlarmRecordFragment fragment = AlarmRecordFragment.this;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AlarmRecord record = (AlarmRecord) adapter.data.get(position);
        int viewId = view.getId();
        if (viewId == R.id.item_select_status) {
            // Select/deselect a date group
            String dateKey = DateUtils.dateKey(record.getCreateTime());
            record.setChecked(!record.isChecked());
            List<AlarmRecord> dateRecords = this.recordsByDate.get(dateKey);
            // A date with no stored records only has the clicked row toggled.
            if (dateRecords != null && dateRecords.size() > 0) {
                for (AlarmRecord item : dateRecords) {
                    item.setChecked(record.isChecked());
                    if (item.isChecked()) {
                        this.selectedRecords.put(item.getId(), item);
                    } else {
                        this.selectedRecords.remove(item.getId());
                    }
                }
            }
            updateSelectionUi();
            // Many rows change, so the whole list is redrawn.
            adapter.mObservable.notifyChanged();
        } else if (viewId == R.id.content_layout) {
            // Select/deselect a single record
            record.setChecked(!record.isChecked());
            if (record.isChecked()) {
                this.selectedRecords.put(record.getId(), record);
            } else {
                this.selectedRecords.remove(record.getId());
            }
            // The date's header ends up checked only if every record of that date is: with three
            // records, two checked, checking the third checks the header, and unchecking any one
            // clears it.
            String dateKey = DateUtils.dateKey(record.getCreateTime());
            AlarmRecord dateHeader = this.dateHeaders.get(dateKey);
            // After `loadRecords` every content row's date has entries in both maps, which the
            // loop and `setChecked` below depend on.
            List<AlarmRecord> dateRecords = this.recordsByDate.get(dateKey);

            boolean allSelected = true;
            for (AlarmRecord item : dateRecords) {
                if (!item.isChecked()) {
                    allSelected = false;
                    break;
                }
            }
            if (allSelected) {
                dateHeader.setChecked(true);
            } else {
                dateHeader.setChecked(false);
            }
            this.recordAdapter.mObservable.notifyChanged();
            updateSelectionUi();
            adapter.mObservable.notifyItemRangeChanged(position, 1);
        } else if (viewId == R.id.item_delete) {
            // Delete a single record. It leaves the selection and its date, and a date left
            // without records loses its header.
            this.recordAdapter.removeAt(position);
            this.selectedRecords.remove(record.getId());
            String dateKey = DateUtils.dateKey(record.getCreateTime());
            List<AlarmRecord> dateRecords = this.recordsByDate.get(dateKey);
            dateRecords.remove(record);
            if (dateRecords.isEmpty()) {
                this.recordsByDate.remove(dateKey);
                this.recordAdapter.removeAt(this.recordAdapter.data.indexOf(this.dateHeaders.remove(dateKey)));
            }
            updateSelectionUi();
            // The list and maps change before the database delete completes.
            viewModel.deleteRecord(record.getId(), new DbRepository.ResultCallback() {
                @Override
                public void onResult(Object value) {
                    Boolean result = (Boolean) value;
                }
            });
        }
    }

    public final void loadRecords() {
        DbRepository.ResultCallback callback = new DbRepository.ResultCallback() {
            @Override
            public void onResult(Object result) {
                // Rebuilds the whole list from the query result; `dateHeaders`, `selectedRecords`
                // and the grouping state start empty each time.
                List<AlarmEntity> entities = (List) result;
                ArrayList<AlarmRecord> records = new ArrayList<>();
                AlarmRecordFragment.this.dateHeaders.clear();
                AlarmRecordFragment.this.selectedRecords.clear();
                AlarmRecordFragment.this.lastDateKey = "";
                AlarmRecordFragment.this.lastRoundId = "";
                AlarmRecordFragment.this.roundToggle = true;
                if (entities != null && entities.size() > 0) {
                    // Checks if the current serial matches the fragment's serial
                    int serial = AlarmRecordFragment.this.viewModel.currentSerial.getValue().intValue();
                    if (serial == AlarmRecordFragment.this.serial) {
                        AlarmRecordFragment.this.viewModel.setSelectionEnabled(true);
                    }

                    List<AlarmRecord> dateRecords = new ArrayList<>();
                    // A header starts only when the date key differs from the previous entity's,
                    // so each date's records must arrive adjacent; a date that shows up again
                    // later gets a second header and its map entries are replaced.
                    for (AlarmEntity entity : entities) {
                        String dateKey = DateUtils.dateKey(entity.createTime);
                        if (!dateKey.equals(AlarmRecordFragment.this.lastDateKey)) {
                            // New date group
                            AlarmRecord record = new AlarmRecord();
                            record.setItemType(AlarmRecord.TYPE_TITLE);
                            record.setCreateTime(entity.createTime);
                            AlarmRecordFragment.this.lastDateKey = dateKey;
                            records.add(record);
                            AlarmRecordFragment.this.dateHeaders.put(dateKey, record);
                            dateRecords = new ArrayList<>();
                        }
                        AlarmRecord record = new AlarmRecord();
                        record.setChecked(false);
                        record.setId(entity.id);
                        record.setRoundId(entity.roundId);
                        record.setAlarmNo(entity.alarmNo);
                        record.setLightColor(entity.lightColor);
                        record.setVolume(entity.volume);
                        record.setTone(entity.tone);
                        record.setSensitivity(entity.sensitivity);
                        record.setDistance(entity.distance);
                        record.setType(entity.type);
                        // The toggle flips whenever the round id changes, except for the first
                        // record, where `lastRoundId` is still empty, and it is not reset per
                        // date. Rounds A, A, B, C, C give styles 1, 1, 2, 1, 1. `roundId` must be
                        // non-null for the `equals` call.
                        if (!record.getRoundId().equals(AlarmRecordFragment.this.lastRoundId)
                                && !TextUtils.isEmpty(AlarmRecordFragment.this.lastRoundId)) {
                            AlarmRecordFragment.this.roundToggle = !AlarmRecordFragment.this.roundToggle;
                        }
                        if (AlarmRecordFragment.this.roundToggle) {
                            record.setItemType(AlarmRecord.TYPE_CONTENT_1);
                        } else {
                            record.setItemType(AlarmRecord.TYPE_CONTENT_2);
                        }
                        AlarmRecordFragment.this.lastRoundId = record.getRoundId();
                        record.setCreateTime(entity.createTime);
                        records.add(record);
                        dateRecords.add(record);
                        // Putting the same list object again on each iteration keeps the entry
                        // pointing at the list being filled.
                        AlarmRecordFragment.this.recordsByDate.put(dateKey, dateRecords);
                    }
                } else {
                    int serial = AlarmRecordFragment.this.viewModel.currentSerial.getValue().intValue();
                    if (serial == AlarmRecordFragment.this.serial) {
                        AlarmRecordFragment.this.viewModel.setSelectionEnabled(false);
                    }
                }

                // An empty list shows the empty view set in `setupAdapter`.
                AlarmRecordFragment.this.recordAdapter.setList(records);
            }
        };

        // Fetch records asynchronously from the model
        DbRepository repository = viewModel.repository;
        DbSourceManager dataSource = (DbSourceManager) repository.dataSource;
        // Fails at once if the repository has no data source, before any query is built.
        Objects.requireNonNull(dataSource);
        AlarmRecordQuery query = new AlarmRecordQuery(dataSource, serial);
        BackpressureStrategy strategy = BackpressureStrategy.BUFFER;
        Objects.requireNonNull(strategy, "mode is null");

        // The query runs on an io thread and the callback on the main thread, so the callback can
        // touch the adapter and views.
        Flowable.create(query, strategy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListResultConsumer(repository, callback));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reached only from user taps, since `updateSelectionUi` detaches this listener while it
        // sets the box.
        selectAll(isChecked);
    }

    public final void setupAdapter() {
        recordAdapter = new AlarmRecordAdapter(false);
        binding.recyclerView.setAdapter(recordAdapter);
        recordAdapter.setEmptyView(R.layout.layout_alarm_record_empty);
        // These three child ids are the cases `onItemChildClick` dispatches on.
        recordAdapter.addChildClickViewIds(R.id.item_select_status, R.id.content_layout, R.id.item_delete);
        recordAdapter.mOnItemChildClickListener = this;
    }

    /**
     * Sets every content row and every date header to one state, keeping `selectedRecords` in
     * step.
     */
    public final void selectAll(boolean isChecked) {
        List<AlarmRecord> items = recordAdapter.data;
        if (items.size() > 0) {
            // List.forEach exists only from API 24; below it the same step runs in a plain loop.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                items.forEach(new AlarmRecordCheckConsumer(this, isChecked));
            } else {
                for (AlarmRecord item : items) {
                    if (item.getItemType() != AlarmRecord.TYPE_TITLE) {
                        item.setChecked(isChecked);
                        if (isChecked) {
                            this.selectedRecords.put(item.getId(), item);
                        } else {
                            this.selectedRecords.remove(item.getId());
                        }
                    }
                }
            }
        }
        for (Map.Entry<String, AlarmRecord> entry : this.dateHeaders.entrySet()) {
            // Headers are set here because the per-record step skips them.
            entry.getValue().setChecked(isChecked);
        }
        updateSelectionUi();
        recordAdapter.notifyDataSetChanged();
    }

    public final void updateSelectionUi() {
        // Without detaching, `setChecked` would call back into `selectAll` and reapply the
        // selection to the whole list.
        this.binding.selectAllCheckBox.setOnCheckedChangeListener(null);
        // Update the checkbox state depending on whether all selectable records are selected
        if (this.selectedRecords.size() == this.recordAdapter.getItemCount() - this.dateHeaders.size()) {
            this.binding.selectAllCheckBox.setChecked(true);
            this.binding.selectAllCheckBox.setText(getContext().getResources().getString(R.string.galtalor_deselect_all));
        } else {
            this.binding.selectAllCheckBox.setChecked(false);
            this.binding.selectAllCheckBox.setText(getContext().getResources().getString(R.string.galtalor_select_all));
        }
        this.binding.selectAllCheckBox.setOnCheckedChangeListener(this);

        // Enable or disable the delete button based on selection count
        if (this.selectedRecords.size() != 0) {
            this.binding.deleteButton.setClickable(true);
            this.binding.deleteButton.getHelper().setBackgroundColorNormal(requireContext().getColor(R.color._F23530));
            return;
        }
        this.binding.deleteButton.setClickable(false);
        this.binding.deleteButton.getHelper().setBackgroundColorNormal(requireContext().getColor(R.color._CCCCCC));
    }
}

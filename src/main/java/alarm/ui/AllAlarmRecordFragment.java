/*
 * Lists all alarm records grouped by date, with one header row before each date's records, and
 * lets the user select, select all and delete them. loadRecords queries off the main thread and
 * fills three maps that every later step keeps in step with the rows' checked flags:
 * recordsByDate, dateHeaders and checkedRecords. After each change, updateSelectionState derives
 * the select-all box and the delete button from those map sizes. The shared view model's tab and
 * edit-state LiveData trigger reloads and switch selection mode. initViews reads viewModel, so
 * initData must have run before it.
 */
package alarm.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import app.binding.BindingParams;
import app.binding.EventBusBindingFragment;
import entity.AlarmEntity;
import app.database.query.AllAlarmsQuery;
import app.device.list.AlarmRecordSingleLayoutAdapter;
import app.ui.databinding.AbstractAlarmDeleteBinding;
import listener.OnItemChildClickListener;
import util.DateUtils;
import viewmodel.AlarmRecordViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrolio.database.source.DbSourceManager;
import com.telrolio.galtalor.R;
import com.telrolio.galtalor.domain.bean.AlarmRecord;
import com.telrolio.galtalor.repository.DbRepository;
import com.telrolio.galtalor.repository.ListQueryConsumer;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 警报记录
 */
public class AllAlarmRecordFragment extends EventBusBindingFragment<AbstractAlarmDeleteBinding>
        implements OnItemChildClickListener, CompoundButton.OnCheckedChangeListener{
    /**
     * Taken from the activity-scoped provider in initData and null until then.
     */
    public AlarmRecordViewModel viewModel;
    /**
     * Created in setupAdapter. Its data list mixes header rows and record rows in display order,
     * so positions index both kinds.
     */
    public AlarmRecordSingleLayoutAdapter adapter;
    /**
     * The zero that loadRecords compares the result size against: only more than zero entities
     * build rows.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Reset to true on each load. True gives TYPE_CONTENT_1 and false gives TYPE_CONTENT_2.
     */
    public boolean alternateRound; //换一种背景色
    /**
     * Emptied at the start of each load, so the first record never flips the background.
     */
    public String lastRoundId; //上一条记录的轮次id
    /**
     * Reset on each load and compared with each record's date key to decide when a new header
     * starts.
     */
    public String lastDateKey; //上一个日期分组
    /**
     * Keyed by record id. Its size drives both the select-all box and the delete button in
     * updateSelectionState.
     */
    public HashMap<Long, AlarmRecord> checkedRecords = new HashMap<>();//选中的记录

    /**
     * Each value is the very list the date's rows were added to during loading. Removing a row
     * from it is therefore seen by later all-checked checks.
     */
    public HashMap<String, List<AlarmRecord>> recordsByDate = new HashMap<>();
    /**
     * Maps a date key to its header row. Its size is the header count subtracted in
     * updateSelectionState.
     */
    public HashMap<String, AlarmRecord> dateHeaders = new HashMap<>();//用于计算是否日期全选了


    /**
     * Handles clicks on three child views of a row: the date header's select box, a record's
     * content area, and a record's delete button.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's combined list, so the item may be a date header or a
        // record.
        AlarmRecord item = (AlarmRecord) adapter.data.get(position);
        if (view.getId() == R.id.item_select_status) {
            // A header's create time is copied from its first record, so it yields the same date
            // key as the records under it.
            String dateKey = DateUtils.dateKey(item.getCreateTime());

            // 更新itemType类型数据本身的勾选状态
            item.setChecked(!item.isChecked());
            // 更新itemType类型数据本身对应的所有itemType=Item数据（同一天的数据）的勾选状态
            List<AlarmRecord> itemList = recordsByDate.get(dateKey);
            // The header's new state is copied to every record of the same date, and
            // checkedRecords is kept in step by record id. If the date has no record list, only
            // the header flips.
            if (itemList != null && itemList.size() > 0) {
                for (AlarmRecord itemData : itemList) {
                    itemData.setChecked(item.isChecked());
                    if (itemData.isChecked()) {
                        // Putting an id that is already present only replaces the entry, so a
                        // record checked twice is still counted once.
                        checkedRecords.put(itemData.getId(), itemData);
                    } else {
                        checkedRecords.remove(itemData.getId());
                    }
                }
            }

            // 刷新数据（不刷新运行动画）
            updateSelectionState();

            // Many rows may have changed, so the whole list is redrawn instead of one position.
            adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.content_layout) {

            // Record branch: flips only this row, then re-evaluates its date header.
            item.setChecked(!item.isChecked());
            if (item.isChecked()) {
                checkedRecords.put(item.getId(), item);
            } else {
                checkedRecords.remove(item.getId());
            }

            String dateKey = DateUtils.dateKey(item.getCreateTime());

            // This date's header is looked up so its state can be recomputed from all its records.
            AlarmRecord headerAlarmRecord = dateHeaders.get(dateKey);
            boolean allDateChecked = true;
            // The header counts as checked only when every record of its date is checked. One
            // unchecked record clears it.
            for (AlarmRecord alarmRecord : recordsByDate.get(dateKey)) {
                if (!alarmRecord.isChecked()) {
                    allDateChecked = false;
                    break;
                }
            }

            if (allDateChecked)
                headerAlarmRecord.setChecked(true);
            else
                headerAlarmRecord.setChecked(false);


            // A full redraw is needed because the header sits at a different position from the
            // clicked row.
            this.adapter.notifyDataSetChanged();

            updateSelectionState();

            adapter.notifyItemChanged(position);
        }else if (view.getId() == R.id.item_delete) {
            // The row leaves the list at once, and the selection and its date with it; a date left
            // without records loses its header. The database delete runs afterwards and its
            // result is not used.
            this.adapter.removeAt(position);
            // Removing an id that was never checked leaves the map unchanged.
            checkedRecords.remove(item.getId());
            String dateKey = DateUtils.dateKey(item.getCreateTime());
            List<AlarmRecord> itemList = recordsByDate.get(dateKey);
            // The item is the same object that loadRecords stored in this list, so it is found and
            // removed.
            itemList.remove(item);
            if (itemList.isEmpty()) {
                recordsByDate.remove(dateKey);
                // dateHeaders.remove returns the header. Its index is looked up after the row's
                // own removal, so the position matches the current list.
                this.adapter.removeAt(this.adapter.data.indexOf(dateHeaders.remove(dateKey)));
            }
            updateSelectionState();
            viewModel.deleteRecord(item.getId(), new DbRepository.ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean result) {

                }
            });
        }
    }

    @Override
    public BindingParams createBindingParams() {

        // Passes a DeleteClickHandler as extra 1, which gives the layout a way to reach this
        // fragment.
        BindingParams bindingParams = new BindingParams(R.layout.fragment_all_alarm_record);
        bindingParams.addExtra(1, new DeleteClickHandler());
        return bindingParams;
    }

    @Override
    public void initViews() {
        // 设置 RecyclerView 的适配器
        setupAdapter();


        // Attached before the first load so the select-all box works as soon as records arrive.
        binding.checkedAll.setOnCheckedChangeListener(this);
        // 加载初始数据
        loadRecords();

        // Reloads whenever the shared tab value becomes 0, so returning to this tab shows fresh
        // records.
        viewModel.currentSerial.observe(this , tab -> {
            if (tab == 0)
                loadRecords();
        });

        // Edit mode off hides the selection bar and checkboxes. On shows them.
        viewModel.editState.observe(this , editing -> {
            if(!editing){
                adapter.selectionMode = false;
                binding.deleteLayout.setVisibility(View.GONE);
            }else {
                adapter.selectionMode = true;
                binding.deleteLayout.setVisibility(View.VISIBLE);
            }
            // the data binding made the delete button clickable: match it to the selection
            updateSelectionState();
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initData() {
        // Created on the activity, so this view model is shared with other fragments of the same
        // activity.
        if (viewModelProvider == null)
            viewModelProvider = new ViewModelProvider(activity);

        viewModel = viewModelProvider.get(AlarmRecordViewModel.class);
    }



    /**
     * 加载所有警报记录，按日期分组构建带有日期头的列表，
     * 并用交替的类型区分不同轮次的警报记录。
     */
    public final void loadRecords() {
        // Rebuilds the list from scratch. A date header is inserted whenever a record's date key
        // differs from the previous record's. Records of one date must therefore arrive next to
        // each other, or the date gets a second header and its map entries are replaced.
        DbRepository.ResultCallback<List<AlarmEntity>> callback = new DbRepository.ResultCallback<List<AlarmEntity>>(){

            // Runs on the main thread, since the flowable below is observed there, so it may touch
            // the adapter and binding.
            @Override
            public void onResult(List<AlarmEntity> entities) {
                // 初始化一个空的 AlarmRecord 列表，用于存放分组后的数据（日期头 + 实际记录）
                ArrayList<AlarmRecord> alarmRecords = new ArrayList<>();

                // 清空之前存储的数据缓存：
                // dateHeaders - 存储日期标题项
                dateHeaders.clear();
                // checkedRecords - 存储用户选中的记录
                checkedRecords.clear();

                // 重置状态变量：
                // lastDateKey - 存储上一个处理的日期键（初始为空）
                lastDateKey = "";
                // lastRoundId - 存储上一个处理的轮次ID（初始为空）
                lastRoundId = "";
                // alternateRound - 用于在UI上交替显示背景色的标志（初始为true）
                alternateRound = true;

                // On null or empty input no rows are built, and the adapter receives an empty
                // list.
                if (entities != null && entities.size() > DEFAULT_VALUE) {

                    // recordEvent is only updated while the all tab is shown.
                    if(viewModel.currentSerial.getValue() == 0){
                        // With rows present, selection is enabled in the shared view model. The
                        // empty branch below disables it under the same tab condition.
                        viewModel.setSelectionEnabled(true);
                    }
                    // 创建一个临时的 AlarmRecord 列表，用于收集当前日期组的所有警报记录
                    List<AlarmRecord> dateRecords = new ArrayList<>();

                    // 遍历所有发送的警报记录
                    for (AlarmEntity record : entities) {
                        // 将时间戳转换为日期字符串
                        String currentDateKey = DateUtils.dateKey(record.createTime);

                        // 检查当前记录的日期是否与上一条记录的日期不同
                        if (!currentDateKey.equals(lastDateKey)) {
                            // 创建一个新的 AlarmRecord 实例作为日期标题项
                            AlarmRecord dateHeader = new AlarmRecord();
                            // 设置该项为日期类型（项目类型 1 表示日期分组标题）
                            dateHeader.setItemType(AlarmRecord.TYPE_TITLE);
                            // 设置日期项的创建时间为当前记录的创建时间
                            dateHeader.setCreateTime(record.createTime);

                            // 更新 lastDateKey 为当前日期，用于下一次比较
                            lastDateKey = currentDateKey;

                            // 将新创建的日期标题项添加到主列表 alarmRecords 中
                            alarmRecords.add(dateHeader);

                            // Registered so that toggling a record can find and update its date
                            // header.
                            dateHeaders.put(currentDateKey, dateHeader);

                            // 新建临时列表，为新的日期组收集记录做准备
                            dateRecords = new ArrayList<>();
                        }

                        // Each entity gets a fresh row object, so a checked flag from an earlier
                        // load never carries over.
                        AlarmRecord itemRecord = new AlarmRecord();

                        // Provisional: overwritten below once the round's background type is
                        // known.
                        itemRecord.setItemType(AlarmRecord.TYPE_CONTENT_1);

                        itemRecord.setChecked(false);

                        // 复制记录的属性到 itemRecord
                        itemRecord.setId(record.id);
                        itemRecord.setRoundId(record.roundId);
                        itemRecord.setAlarmNo(record.alarmNo);
                        itemRecord.setLightColor(record.lightColor);
                        itemRecord.setVolume(record.volume);
                        itemRecord.setTone(record.tone);
                        itemRecord.setSensitivity(record.sensitivity);
                        itemRecord.setDistance(record.distance);
                        itemRecord.setType(record.type);

                        // The background flips whenever the round id changes from a non-empty
                        // previous one. lastRoundId is not reset per date, so a change also counts
                        // across a date boundary. For example, rounds A, A, B, C, C give types 2,
                        // 2, 3, 2, 2.
                        if (!itemRecord.getRoundId().equals(lastRoundId) &&
                                !TextUtils.isEmpty(lastRoundId)) {
                            alternateRound = !alternateRound;
                        }

                        // 根据 alternateRound 的值将项目类型设置为 2 或 3
                        if (alternateRound)
                            itemRecord.setItemType(AlarmRecord.TYPE_CONTENT_1);
                        else
                            itemRecord.setItemType(AlarmRecord.TYPE_CONTENT_2);


                        // Stored after the comparison, so the next record is compared with this
                        // one.
                        lastRoundId = itemRecord.getRoundId();
                        itemRecord.setCreateTime(record.createTime);

                        // The same object goes into the display list and the date's list, so a
                        // checked flag set through one is seen through the other.
                        alarmRecords.add(itemRecord);

                        dateRecords.add(itemRecord);

                        // The same list instance is stored each time, so records added later for
                        // this date are visible through the map.
                        recordsByDate.put(currentDateKey, dateRecords);
                    }
                }else{
                    if(viewModel.currentSerial.getValue() == 0){
                        viewModel.setSelectionEnabled(false);
                    }
                }

                // Replaces the adapter's rows. The selection maps were cleared above, so they
                // match the new list.
                adapter.setList(alarmRecords);

            }
        };
        // 异步查询全部警报记录，结果交给回调处理
        DbRepository repository = viewModel.repository;
        // The cast requires the repository's data source to be a DbSourceManager, otherwise a
        // ClassCastException is thrown.
        DbSourceManager sourceManager = (DbSourceManager) repository.dataSource;
        Objects.requireNonNull(sourceManager);
        AllAlarmsQuery query = new AllAlarmsQuery(sourceManager);
        // BUFFER keeps every emitted item. The query emits a single list and then completes.
        BackpressureStrategy strategy = BackpressureStrategy.BUFFER;
        Objects.requireNonNull(strategy, "mode is null");
        // The query runs on the IO scheduler, and its list is delivered on the main thread to a
        // ListQueryConsumer built with the repository and the callback above.
        Flowable.create(query, strategy).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListQueryConsumer(repository, callback));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // updateSelectionState detaches this listener while setting the box, so only the user's
        // own changes reach selectAll.
        if (buttonView.getId() == R.id.checked_all) {
            selectAll(isChecked);
        }
    }

    public final void setupAdapter() {
        adapter = new AlarmRecordSingleLayoutAdapter(false);
        binding.recycler.setAdapter(adapter);
        // The adapter shows this layout when its list is empty.
        adapter.setEmptyView(R.layout.layout_alarm_record_empty);
        // These ids must match the branches in onItemChildClick, which receives these clicks.
        adapter.addChildClickViewIds(R.id.item_select_status, R.id.content_layout, R.id.item_delete);
        // Assigned directly on the field. Child clicks on the ids above then arrive in
        // onItemChildClick.
        adapter.mOnItemChildClickListener = this;
    }

    /**
     * Sets every record row and every date header to the given state and rebuilds checkedRecords
     * to match. It then syncs the box and the delete button.
     */
    public final void selectAll(boolean isChecked) {
        List<AlarmRecord> alarmRecords = adapter.data;
        // A plain loop, as List.forEach needs API 24.
        if (alarmRecords.size() > 0) {
            for (AlarmRecord alarmRecord : alarmRecords) {
                // Header rows are skipped by type here. They are set from dateHeaders below
                // instead.
                if (alarmRecord.getItemType() == AlarmRecord.TYPE_CONTENT_1 || alarmRecord.getItemType() == AlarmRecord.TYPE_CONTENT_2) {
                    alarmRecord.setChecked(isChecked);
                    if (alarmRecord.isChecked()) {
                        checkedRecords.put(alarmRecord.getId(), alarmRecord);
                    }else{
                        checkedRecords.remove(alarmRecord.getId());
                    }
                }
            }
        }

        // Headers follow the select-all state so the per-date boxes match their records.
        for (Map.Entry<String, AlarmRecord> entry : dateHeaders.entrySet())
        {
            entry.getValue().setChecked(isChecked);
        }

        // 更新全选地布局
        updateSelectionState();

        // 刷新显示
        adapter.notifyDataSetChanged();

    }

    public final void updateSelectionState() {
        // The listener is detached so the setChecked calls below do not trigger selectAll again.
        // It is reattached at the end.
        binding.checkedAll.setOnCheckedChangeListener(null);

        // Everything counts as selected when the checked count equals adapter.getItemCount() minus
        // the header count. For example, with 2 headers and 5 records, 7 − 2 = 5 records must be
        // checked.
        if (checkedRecords.size() == adapter.getItemCount() - dateHeaders.size()) {
            binding.checkedAll.setChecked(true);
            binding.checkedAll.setText(getContext().getResources().getString(R.string.galtalor_deselect_all));
        } else {
            binding.checkedAll.setChecked(false);
            binding.checkedAll.setText(getContext().getResources().getString(R.string.galtalor_select_all));
        }

        binding.checkedAll.setOnCheckedChangeListener(this);

        // Delete is clickable only while at least one record is selected.
        if (checkedRecords.size() != 0){
            binding.deleteButton.setClickable(true);
            // The normal background colour shows the state: one colour while clickable, another
            // while not.
            binding.deleteButton.getHelper().setBackgroundColorNormal(requireContext().getColor(R.color._F23530));
        }else{
            binding.deleteButton.setClickable(false);
            binding.deleteButton.getHelper().setBackgroundColorNormal(requireContext().getColor(R.color._CCCCCC));
        }
    }


    // 作为绑定变量传入布局
    public class DeleteClickHandler {
        /**
         * Captures the enclosing fragment so layout expressions can call into it.
         */
        public final AllAlarmRecordFragment fragment = AllAlarmRecordFragment.this;
    }

}

/*
 * Handles the dialog that confirms deleting the checked alarm records. It reads the ids from the
 * fragment's checkedRecords map and hands them to the fragment's view model. When the delete calls
 * back, it shows a toast, ends edit mode and reloads the list.
 */
package alarm.ui;

import android.content.DialogInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.telrolio.galtalor.R;
import com.telrolio.galtalor.repository.DbRepository;

import java.util.ArrayList;

/**
 * Holds the fragment to share its maps and view model. The fragment must still be attached when
 * the callback arrives, because requireContext throws IllegalStateException otherwise.
 */
public class AllAlarmRecordDeleteConfirmListener implements DialogInterface.OnClickListener{
    public final AllAlarmRecordFragment fragment;

    public AllAlarmRecordDeleteConfirmListener(AllAlarmRecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The which argument is not read, so any dialog button wired to this listener starts the
     * delete.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The ids are copied first, so the asynchronous delete works on the selection as it was at
        // confirmation.
        ArrayList<Long> allIds = new ArrayList<>(fragment.checkedRecords.keySet());
        fragment.viewModel.deleteRecords(allIds, new DbRepository.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // The result value is not checked. The toast, leaving edit mode and the reload
                // happen for any result, and the reload clears the selection.
                ToastUtils.showShort(fragment.requireContext().getString(R.string.galtalor_deleted));
                fragment.viewModel.setEditing(false);
                fragment.loadRecords();
            }
        });
        // Dismissed straight away without waiting for the delete.
        dialog.dismiss();
    }
}

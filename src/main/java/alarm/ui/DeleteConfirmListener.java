/*
 * Dialog button handler that deletes every record selected in the fragment, by id, through the
 * view model. When the result arrives, whatever its value, it shows a deleted toast, leaves edit
 * mode and reloads the list, which also clears the selection. The dialog is dismissed at once,
 * before the delete completes.
 */
package alarm.ui;

import android.content.DialogInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.telrolio.galtalor.R;
import com.telrolio.galtalor.repository.DbRepository;

import java.util.ArrayList;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final AlarmRecordFragment fragment;

    public DeleteConfirmListener(AlarmRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int whichButton) {
        // The ids are copied into a new list before the asynchronous delete starts.
        ArrayList<Long> selectedIds = new ArrayList<>(fragment.selectedRecords.keySet());

        fragment.viewModel.deleteRecords(selectedIds, new DbRepository.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                ToastUtils.showShort(
                        fragment.requireContext().getString(R.string.galtalor_deleted)
                );
                fragment.viewModel.setEditing(false);

                fragment.loadRecords();
            }
        });

        dialogInterface.dismiss();
    }
}

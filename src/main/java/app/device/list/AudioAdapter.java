/*
 * Shows audio entries in one caller-chosen row layout, each row with the entry's name and an icon
 * for whether it is checked.
 */
package app.device.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrolio.galtalor.R;
import com.telrolio.galtalor.domain.bean.AudioBean;

public class AudioAdapter extends BaseQuickAdapter {

    public AudioAdapter(int itemLayoutId) {
        // Starts with no data; items are supplied to the adapter later.
        super(itemLayoutId, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AudioBean bean= (AudioBean) item;
        helper.setText(R.id.item_name,bean.getName());
        // Both icons are set explicitly, so a recycled row shows the current entry's state.
        if (bean.isChecked()){
            helper.setImageResource(R.id.item_checked,R.mipmap.bell_choose_audio_checked);
        }else {
            helper.setImageResource(R.id.item_checked,R.mipmap.bell_choose_audio_normal);
        }
    }
}

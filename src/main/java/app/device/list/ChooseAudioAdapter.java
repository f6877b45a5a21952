/*
 * Lists audio choices in one caller-chosen layout. Each row shows the audio name and a number
 * badge tinted by the entry's colour code.
 */
package app.device.list;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrolio.galtalor.R;
import com.telrolio.galtalor.domain.bean.ChooseAudioBean;
import com.ruffian.library.widget.RTextView;

public class ChooseAudioAdapter extends BaseQuickAdapter {

    public ChooseAudioAdapter(int itemLayoutId) {
        // Starts empty; the caller supplies the items later.
        super(itemLayoutId,null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ChooseAudioBean chooseAudio= (ChooseAudioBean) item;
        helper.setText(R.id.item_audio_name,chooseAudio.getAudioName());
        // The number is converted to text because an int passed to setText would be read as a
        // resource id.
        helper.setText(R.id.item_no,String.valueOf(chooseAudio.getNo()));

        // The context is looked up once and reused by every colour branch.
        Context context=getContext();
        int color=chooseAudio.getColor();
        RTextView item_no=helper.getView(R.id.item_no);
        // Colour codes 1 to 5 each pick their own badge colour. Any other code, for example 0,
        // falls back to _999999.
        switch (color) {
            case 1:
                item_no.getHelper().setBackgroundColorNormal(context.getResources().getColor(R.color._FF5452));
                break;
            case 2:
                item_no.getHelper().setBackgroundColorNormal(context.getResources().getColor(R.color._3EE074));
                break;
            case 3:
                item_no.getHelper().setBackgroundColorNormal(context.getResources().getColor(R.color._FFD633));
                break;
            case 4:
                item_no.getHelper().setBackgroundColorNormal(context.getResources().getColor(R.color._4DCEF9));
                break;
            case 5:
                item_no.getHelper().setBackgroundColorNormal(context.getResources().getColor(R.color._A649E9));
                break;
            default:
                item_no.getHelper().setBackgroundColorNormal(context.getResources().getColor(R.color._999999));
        }

    }
}

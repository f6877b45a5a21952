/*
 * Concrete binding for the layout with the image, button and list. It maps the views into slots
 * and attaches the click listener to the image on the first bind. A click then hands off to the
 * handler's fragment. Dirty flags follow the same bit scheme as the delete binding.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alarm.ui.AudioChooseFragment;

import callback.ViewClickListener;

import com.telrolio.galtalor.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class AlarmNoBindingImpl extends AbstractAlarmNoBinding implements ViewClickListener.BindingCallback {
    public final View.OnClickListener clickListener;

    /**
     * Bit 1 marks a handler change and bit 2 marks the initial bind. The field starts at -1 until
     * the constructor sets it to 2.
     */
    public long dirtyFlags = -1;

    /**
     * Slot 0 is the root RLinearLayout and slot 1 is the image view; neither has an id entry. With
     * slots 2 and 3 listed below, mapBindings receives a size of 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.alarm_no, 2);
        viewIdMap.put(R.id.recycler, 3);
    }

    public AlarmNoBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, viewIdMap));
    }

    private AlarmNoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RTextView)bindings[2]
                , (ImageView)bindings[1], (RecyclerView)bindings[3]);
        this.imageView.setTag(null);

        RLinearLayout rlRoot = (RLinearLayout) bindings[0];
        rlRoot.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new ViewClickListener(this, 1);

        synchronized (this) {
            // Setting only bit 2 makes the first executeBindings attach the image's click
            // listener.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public void onClick(int viewId, View view) {
        boolean hasHandler = false;
        AudioChooseFragment.CloseClickHandler handler = this.handler;
        hasHandler = handler != null;
        if (hasHandler) {
            // Calls the handler's fragment with both flags false.
            handler.fragment.dismissInternal(false, false);
        }
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // bit 2 is only set on construction: attach the click listener once
        if ((localDirtyFlags & 2L) != 0L) {
            // Bit 1 alone attaches nothing; the listener picks up the current handler at click
            // time.
            this.imageView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean ret = true;
        // Variable id 1 is the only one accepted; other ids return false.
        if (1 == variableId) {
            this.handler = (AudioChooseFragment.CloseClickHandler)value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            this.notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            ret = false;
        }

        return ret;
    }
}

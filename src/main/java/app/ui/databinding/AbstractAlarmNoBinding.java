/*
 * Abstract data-binding base for a layout with a button, an image view and a list. It holds their
 * typed references plus the close handler that AlarmNoBindingImpl calls when the image is clicked.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alarm.ui.AudioChooseFragment;

import com.ruffian.library.widget.RTextView;

public abstract class AbstractAlarmNoBinding extends ViewDataBinding {

    public final RTextView alarmNoButton;
    public final ImageView imageView;
    public final RecyclerView recycler;
    /**
     * Assigned by setVariable with id 1; a null value makes image clicks do nothing.
     */
    public AudioChooseFragment.CloseClickHandler handler;

    public AbstractAlarmNoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RTextView alarmNoButton, ImageView imageView, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmNoButton = alarmNoButton;
        this.imageView = imageView;
        this.recycler = recycler;
    }
}

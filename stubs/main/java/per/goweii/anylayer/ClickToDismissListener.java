// Stand-in for the listener that AnyLayer's Layer.onClickToDismiss binds: runs the given listener, then
// dismisses the layer.
package per.goweii.anylayer;

import android.view.View;

public class ClickToDismissListener implements Layer.OnClickListener {
    private final Layer layer;
    private final Layer.OnClickListener listener;

    public ClickToDismissListener(Layer layer, Layer.OnClickListener listener) {
        this.layer = layer;
        this.listener = listener;
    }

    @Override
    public void onClick(Layer clicked, View v) {
        if (listener != null) listener.onClick(clicked, v);
        layer.dismiss(true);
    }
}

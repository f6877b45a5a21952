// Stand-in for AnyLayer's click-to-dismiss listener: runs the given listener, then dismisses the
// layer.
package per.goweii.anylayer;

import android.view.View;

public class b_2 implements c_2.d_2 {
    private final c_2 layer;
    private final c_2.d_2 listener;

    public b_2(c_2 layer, c_2.d_2 listener) {
        this.layer = layer;
        this.listener = listener;
    }

    @Override
    public void a(c_2 clicked, View v) {
        if (listener != null) listener.a(clicked, v);
        layer.d(true);
    }
}

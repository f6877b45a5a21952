/*
 * Declares the three view references and the click-handler slot for the guide screen's binding.
 * GuideActivityBindingImpl fills the views through this constructor and reads mGuideHandler when a
 * button is tapped.
 */
package alarm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.telrolio.zywl.alarm.ui.activity.GuideActivity;
import com.ruffian.library.widget.RTextView;

public abstract class GuideActivityBinding extends ViewDataBinding {
  /**
   * Set only through setVariable with id 1. It stays null until then, and while it is null, taps
   * do nothing.
   */
  public GuideActivity.GuideClickHandler mGuideHandler;

  public final RTextView enterButton;

  public final LinearLayout rootLayout;

  public final ViewPager viewPager;

  public GuideActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RTextView enterButton, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.enterButton = enterButton;
    this.viewPager = viewPager;
  }
}

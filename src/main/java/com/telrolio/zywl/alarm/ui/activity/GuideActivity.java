/*
 * Builds a three-page image guide. For each drawable ID, initViews creates an ImageView and loads
 * the image through Glide, with a cache signature built from the app version and night mode. It
 * picks a transformation from the view's scale type and adds a dot indicator to rootLayout. The
 * page views then go to a GuidePagerAdapter on the ViewPager, and a GuidePageListener that
 * receives this activity is added to the pager's listener list.
 */
package com.telrolio.zywl.alarm.ui.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.binding.BindingActivity;
import app.binding.BindingParams;

import alarm.databinding.GuideActivityBinding;

import image.ImageConfig;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.telrolio.zywl.alarm.R;

import request.BaseRequestOptions;
import request.RequestOptions;

import target.BitmapImageViewTarget;
import target.DrawableImageViewTarget;
import target.Target;

import signature.AppVersionCache;
import signature.UiModeKey;
import signature.VersionKey;

import util.TaskExecutors;
import util.Util;

import keys.Key;

import transform.CenterCropTransform;
import transform.CenterInsideTransform;
import transform.FitCenterTransform;

import adapter.GuidePagerAdapter;

import listener.GuidePageListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

@Route(path = "/app/guide")
public class GuideActivity extends BindingActivity<GuideActivityBinding> {

  /**
   * The order of this array sets the page order, and its length sets how many pages and indicator
   * dots are built.
   */
  public int[] guideImageIds = {R.drawable.ic_guide_1, R.drawable.ic_guide_2, R.drawable.ic_guide_3};

  /**
   * Both lists are filled in initViews in the same order as guideImageIds, so index i of each
   * refers to the same page; they are null until then.
   */
  public List<ImageView> pageViews;
  public List<ImageView> indicatorViews;

  @Override
  public BindingParams createBindingParams() {
    BindingParams params = new BindingParams(R.layout.activity_guide);
    params.addExtra(1, new GuideClickHandler());
    return params;
  }

  @Override
  public void initBeforeBinding() {}

  @Override
  public void initViews() {
    // 透明状态栏
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    pageViews = new ArrayList<>();
    indicatorViews = new ArrayList<>();
    for (int i = 0; i < guideImageIds.length; i++) {
      ImageView imageView = new ImageView(this);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      ImageConfig imageConfig = ImageConfig.Holder.instance;
      int imageId = guideImageIds[i];
      Objects.requireNonNull(imageConfig);
      RequestManager requestManager = Glide.with(this);
      Integer resourceId = imageId;
      Objects.requireNonNull(requestManager);
      // The request is typed as Drawable, and this choice later selects DrawableImageViewTarget.
      RequestBuilder drawableRequest = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context);
      RequestBuilder loadRequest = drawableRequest.load(resourceId);
      // 按应用版本和夜间模式区分缓存
      Context context = drawableRequest.context;
      String packageName = context.getPackageName();
      // Version keys are cached per package name, so the PackageManager lookup runs only when no
      // key is stored yet.
      Key versionKey = (Key) AppVersionCache.versionKeys.get(packageName);
      if (versionKey == null) {
        PackageInfo packageInfo;
        try {
          packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
          Log.e("AppVersionSignature",
              new StringBuilder("Cannot resolve info for").append(context.getPackageName())
                  .toString(), e);
          packageInfo = null;
        }
        // If the package info cannot be read, a random UUID string is used, so the key does not
        // match one made from any version code.
        String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
        VersionKey newKey = new VersionKey(version);
        // putIfAbsent returns the key another caller stored first, and every caller then uses that
        // one key; null means newKey was stored and is used.
        versionKey = (Key) AppVersionCache.versionKeys.putIfAbsent(packageName, newKey);
        if (versionKey == null) {
          versionKey = newKey;
        }
      }
      // Masking uiMode with UI_MODE_NIGHT_MASK (0x30) keeps only the night bits. For example, 0x21
      // & 0x30 = 0x20, night mode on. Day and night images are therefore cached apart.
      int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
      UiModeKey signatureKey = new UiModeKey(nightMode, versionKey);
      RequestBuilder request = loadRequest.apply((RequestOptions) new RequestOptions().signature(signatureKey));
      Objects.requireNonNull(request);
      Util.assertMainThread();
      // 根据缩放类型选择变换
      BaseRequestOptions options;
      // Transformation selection is skipped when bit 2048 of request.fields is set, when
      // transformations are not allowed, or when the view has no scale type.
      if (!BaseRequestOptions.isSet(request.fields, 2048) && request.transformationAllowed && imageView.getScaleType() != null) {
        switch (imageView.getScaleType()) {
          // Each view is given CENTER_CROP above, so this branch is the one taken in this loop.
          case CENTER_CROP:
            options = request.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCropTransform());
            break;
          case CENTER_INSIDE:
            options = request.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInsideTransform());
            options.scaleOnly = true;
            break;
          case FIT_CENTER:
          case FIT_START:
          case FIT_END:
            options = request.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenterTransform());
            options.scaleOnly = true;
            break;
          // FIT_XY is handled like CENTER_INSIDE, with scaleOnly set.
          case FIT_XY:
            options = request.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInsideTransform());
            options.scaleOnly = true;
            break;
          // Other scale types, such as CENTER and MATRIX, keep the request unchanged.
          default:
            options = request;
            break;
        }
      } else {
        options = request;
      }
      com.bumptech.glide.GlideContext glideContext = request.glideContext;
      Class transcodeClass = request.transcodeClass;
      Objects.requireNonNull(glideContext.imageViewTargetFactory);
      Target target;
      // transcodeClass is Drawable here, so the Drawable target is used; a class that is neither
      // Bitmap nor assignable to Drawable throws.
      if (Bitmap.class.equals(transcodeClass)) {
        target = new BitmapImageViewTarget(imageView);
      } else {
        if (!Drawable.class.isAssignableFrom(transcodeClass)) {
          throw new IllegalArgumentException("Unhandled class: " + transcodeClass
              + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
        target = new DrawableImageViewTarget(imageView);
      }
      // Results are delivered through the main-thread executor, because the target touches the
      // ImageView.
      request.into(target, null, options, TaskExecutors.mainThread);
      pageViews.add(imageView);
      ImageView indicator = new ImageView(this);
      // Only the first dot starts selected, which matches setCurrentItem(0) below.
      indicator.setImageResource(i == 0 ? R.drawable.shape_guide_select : R.drawable.shape_guide_un_select);
      // LinearLayout.LayoutParams sizes are in pixels, so each dot is 20×20 px with 24 px of space
      // to its left.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
      params.leftMargin = 24;
      indicator.setLayoutParams(params);
      indicatorViews.add(indicator);
      binding.rootLayout.addView(indicator);
    }
    binding.viewPager.setAdapter(new GuidePagerAdapter(pageViews));
    // 设置当前显示页面
    binding.viewPager.setCurrentItem(0);
    ViewPager viewPager = binding.viewPager;
    GuidePageListener pageListener = new GuidePageListener(this);
    // The pager's listener list may not exist yet, so it is created before the listener is added.
    if (viewPager.mOnPageChangeListeners == null) {
      viewPager.mOnPageChangeListeners = new ArrayList<>();
    }
    viewPager.mOnPageChangeListeners.add(pageListener);
  }

  /**
   * Exposes the enclosing activity to the binding, which receives it as extra 1.
   */
  public class GuideClickHandler {
    public final GuideActivity activity = GuideActivity.this;
  }
}

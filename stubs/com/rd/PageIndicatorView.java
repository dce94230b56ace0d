// Stand-in for com.rd.PageIndicatorView (PageIndicatorView library, which no Maven registry
// serves), as the activity_onboarding layout uses it: a row of dots, one per page of the ViewPager
// named by the piv_viewPager attribute, the selected page's dot filled and the others lighter.
// Reads the app's <declare-styleable name="PageIndicatorView"> (attr piv_viewPager, a reference).
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import life.dots.R;

public class PageIndicatorView extends View
    implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
  private static final int SELECTED_ALPHA = 255;
  private static final int UNSELECTED_ALPHA = 80;

  private final int viewPagerId;
  private final float radius;
  private final float spacing;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private ViewPager viewPager;
  private int count;
  private int selected;

  public PageIndicatorView(Context context) {
    this(context, null);
  }

  public PageIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
    // Only piv_viewPager is read, and the dot radius, spacing and colour below are fixed, while
    // the library also takes dot size, spacing and colours from its own piv_ attributes.
    viewPagerId = a.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, View.NO_ID);
    a.recycle();
    float density = getResources().getDisplayMetrics().density;
    radius = 4 * density;
    spacing = 8 * density;
    paint.setColor(Color.DKGRAY);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The pager is a sibling or a relative: look it up once the hierarchy is in place.
    post(new Runnable() {
      @Override
      public void run() {
        findViewPager();
      }
    });
  }

  @Override
  protected void onDetachedFromWindow() {
    if (viewPager != null) {
      viewPager.removeOnPageChangeListener(this);
      viewPager.removeOnAdapterChangeListener(this);
      viewPager = null;
    }
    super.onDetachedFromWindow();
  }

  private void findViewPager() {
    if (viewPager != null || viewPagerId == View.NO_ID || getWindowToken() == null) {
      return;
    }
    for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
      View found = ((View) parent).findViewById(viewPagerId);
      if (found instanceof ViewPager) {
        viewPager = (ViewPager) found;
        viewPager.addOnPageChangeListener(this);
        viewPager.addOnAdapterChangeListener(this);
        setCount(viewPager.getAdapter());
        selected = viewPager.getCurrentItem();
        invalidate();
        return;
      }
    }
  }

  private void setCount(PagerAdapter adapter) {
    int newCount = adapter == null ? 0 : adapter.getCount();
    if (newCount != count) {
      count = newCount;
      requestLayout();
    }
  }

  @Override
  public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
      @Nullable PagerAdapter newAdapter) {
    setCount(newAdapter);
    selected = pager.getCurrentItem();
    invalidate();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    selected = position;
    invalidate();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * spacing)
        + getPaddingLeft() + getPaddingRight();
    int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(width, widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float rowWidth = count * 2 * radius + Math.max(0, count - 1) * spacing;
    int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    float x = getPaddingLeft() + (innerWidth - rowWidth) / 2 + radius;
    float y = getPaddingTop() + innerHeight / 2f;
    for (int i = 0; i < count; i++) {
      paint.setAlpha(i == selected ? SELECTED_ALPHA : UNSELECTED_ALPHA);
      canvas.drawCircle(x, y, radius, paint);
      x += 2 * radius + spacing;
    }
  }
}

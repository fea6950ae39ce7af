/*
 * Inflates a subclass layout into a parent, then decorates it and binds logic before adding it. A
 * delegate taken from the "viewDecorator" slot goes first at each step, and the subclass's own
 * abstract methods act only when the delegate is absent or declines. viewContext and delegate are
 * set before the layout id is resolved, because resolution reads the delegate.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.teleconf.moban.interfaces.IViewDecorator;
import com.alibaba.android.teleconf.moban.interfaces.ViewPluginContext;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;

/**
 * view抽象基类
 */

public abstract class ViewDecoratorBase implements IViewDecorator {

  public ViewPluginContext viewContext;
  public IViewDecorator delegate;

  /**
   * 添加view到父布局
   */
  public void attachView(ViewPluginContext data, ViewGroup parent, int insertIndex) {
    // Any missing input returns early and leaves viewContext and delegate unchanged.
    if (parent == null || data == null || data.activity == null) {
      return;
    }
    this.viewContext = data;
    delegate = createDelegate();
    int layoutId = resolveLayoutId();
    View view = this.viewContext.activity.getLayoutInflater().inflate(layoutId, parent, false);
    if (view == null) {
      return;
    }

    // Decoration runs before binding, and both run before the view joins the parent. Their boolean
    // results are ignored here.
    this.applyDecoration(view);
    this.applyBinding(view);
    parent.addView(view, insertIndex);
  }

  public final boolean applyDecoration(View v) {
    if (v == null) return true;
    // When the delegate returns true, the subclass's decorateView is skipped. A null view returns
    // true without calling either.
    if (delegate != null && delegate.decorateView(v)) {
      return true;
    }
    return decorateView(v);
  }

  public final boolean applyBinding(View v) {
    if (v == null) return true;
    if (delegate != null && delegate.bindLogic(v)) {
      return true;
    }
    return bindLogic(v);
  }

  public final int resolveLayoutId() {
    // The delegate's id is used only when it is positive, otherwise the subclass's id is used.
    if (delegate != null && delegate.getLayoutId() > 0) {
      return delegate.getLayoutId();
    }
    return getLayoutId();
  }

  @Slot(value = "viewDecorator")
  public IViewDecorator createDelegate() {
    return null;
  }

  public void attach(ViewPluginContext viewContext, ViewGroup rootLayout) {
    // An index of -1 makes ViewGroup.addView append the view at the end.
    this.attachView(viewContext, rootLayout, -1);
  }

  @Override
  public abstract boolean bindLogic(View view);

  @Override
  public abstract boolean decorateView(View view);

  @Override
  public abstract int getLayoutId();
}

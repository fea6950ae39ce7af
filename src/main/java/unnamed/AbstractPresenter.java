/*
 * Gives presenters empty start, destroy, pause and resume callbacks, so a subclass overrides only
 * the lifecycle steps it needs.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;

public abstract class AbstractPresenter implements BasePresenter {
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}

/*
 * Abstract SearchEngineListener that adds nothing; concrete subclasses implement the interface
 * methods.
 */
package unnamed;

import com.alibaba.android.searchengine.listener.SearchEngineListener;

public abstract class BaseSearchEngineListener implements SearchEngineListener {
    public BaseSearchEngineListener() {
    }
}

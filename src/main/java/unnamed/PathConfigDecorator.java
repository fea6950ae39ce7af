/*
 * Wraps another IPathConfig and forwards every query to it except getRet, which answers from this
 * object's own ret field. Subclasses supply scanFile to handle each file.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkbase.filescan.IPathConfig;
import com.alibaba.android.dingtalkbase.filescan.match.INameMatcher;

import java.io.File;

public abstract class PathConfigDecorator implements IPathConfig {

    /**
     * Returned by getRet in place of the wrapped config's value; it is public and not final, so it
     * can change after construction.
     */
    public int ret;
    @NonNull
    public final IPathConfig config;

    public PathConfigDecorator(int ret, @NonNull IPathConfig config) {
        this.ret = ret;
        this.config = config;
    }

    public abstract void scanFile(final File file);

    @Override
    public String getConfig() {
        return config.getConfig();
    }

    @Override
    public int getId() {
        return config.getId();
    }

    @Override
    public INameMatcher getMatcher() {
        return config.getMatcher();
    }

    @Override
    public String getNode() {
        return config.getNode();
    }

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public boolean isMatch(String name) {
        return config.isMatch(name);
    }
}

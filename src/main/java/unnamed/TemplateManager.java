/*
 * Hands out UI templates by name through one process-wide manager and caches the template made for
 * each name. getTemplate checks the cache under the instance lock and calls createTemplate on a
 * miss. createTemplate maps "education" to a new education template, and every other name or an
 * empty one to the shared default.
 */
package unnamed;

import com.alibaba.android.teleconf.mozi.template.UiTemplate;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.Map;

public class TemplateManager
{
    private static transient IpChange $ipChange;

    /**
     * The builder argument is ignored; the holder passes null.
     */
    public TemplateManager(TemplateManagerBuilder accessMarker) {
        this();
    }

    public final UiTemplate createTemplate(String template) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-362388799")) {
            return (UiTemplate) ipChange.ipc$dispatch("-362388799", new Object[]{this, template});
        }
        if (StringUtils4.isEmpty(template)) {
            return defaultTemplate; //如果模板是空字符串，就会返回默认模板
        }

        template.hashCode();

        // Any name other than "education" falls back to the shared default, which getTemplate then
        // caches under that name.
        if (!template.equals("education")) {
            return defaultTemplate;
        }

        return new com.alibaba.android.teleconf.mozi.template.EducationUiTemplate();
    }

    public synchronized UiTemplate getTemplate(String template) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1141067279")) {
            return (UiTemplate) ipChange.ipc$dispatch("1141067279", new Object[]{this, template});
        }
        // Empty names return the default without touching the cache.
        if (StringUtils4.isEmpty(template)) {
            return defaultTemplate;
        }
        UiTemplate uiTemplate = this.templateCache.get(template);
        if (uiTemplate == null) {
            //如果模板缓存里，没有该模板的话，就创建一个新模板，把新模板放进去缓存
            uiTemplate = createTemplate(template);
            if (uiTemplate == null) {
                uiTemplate = defaultTemplate;
            } else {
                this.templateCache.put(template, uiTemplate);
            }
        }
        return uiTemplate;
    }

    /**
     * Delegates to the holder class, whose instance is built when the holder is first initialized;
     * JVM class initialization makes that lazy and thread-safe.
     */
    public static TemplateManager getInstance() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1121968546")) {
            return (TemplateManager) ipChange.ipc$dispatch("1121968546", new Object[0]);
        }
        return TemplateManagerHolder.getInstance();
    }

    public static final class TemplateManagerHolder {
        public static final TemplateManager instance = new TemplateManager(null);

        private TemplateManagerHolder() {
        }

        public static TemplateManager getInstance() {
            return instance;
        }
    }

    public static final UiTemplate defaultTemplate = new com.alibaba.android.teleconf.mozi.template.DefaultUiTemplate();
    public Map<String, UiTemplate> templateCache = new HashMap();

    private TemplateManager() {
    }
}

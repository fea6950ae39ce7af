package unnamed;

import com.alibaba.android.teleconf.mozi.template.UiTemplate;

/** Picks the page template that a new meeting's picker uses, from the request's own. */
public interface TemplateResolver {
    UiTemplate resolve(UiTemplate requestTemplate);
}

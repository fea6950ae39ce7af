/*
 * Counts loads per template key (field a of DXTemplateItem) and switches to the fallback fetch
 * once a key's count reaches limit. recordLoad adds one for status 1 and jumps straight to limit
 * for status 2. Example: with limit 3, counts 0 to 2 use getTemplate, and after the third status-1
 * record the count is 3, so later calls take the fallback.
 */
package unnamed;

import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.util.HashMap;
import java.util.Map;

/**
 * 模版加载策略
 *
 */

public class TemplateLoadPolicy {

  public int limit;
  public Map<String, Integer> loadCounts;

  public TemplateLoadPolicy(int limit) {
    this.limit = limit;
    this.loadCounts = new HashMap<>();
  }

  /**
   * 选择模版，加载次数达到上限后改用另一种方式获取
   */
  public DXTemplateItem selectTemplate(String bizName, long dxTemplateVersion, DXTemplateItem current) {
    final TemplateManager2 manager = TemplateManager2.getInstance();
    // A limit of 1 always takes the fallback, whatever the count. A limit of 0 or less also does,
    // because any count is then at least limit.
    if (limit == 1){
      return manager.getFallbackTemplate(bizName, dxTemplateVersion, current);
    } else {
      Integer count = loadCounts.get(current.a);
      if (count == null) {
        count = 0;
      }
      if (count >= limit){
        return manager.getFallbackTemplate(bizName, dxTemplateVersion, current);
      } else {
        return manager.getTemplate(bizName, dxTemplateVersion, current);
      }
    }
  }

  /**
   * 记录模版加载次数
   */
  public void recordLoad(String bizName, long dxTemplateVersion, DXTemplateItem templateItem) {
    Integer count = loadCounts.get(templateItem.a);
    if (count == null) {
      count = 0;
    }
    int status = TemplateManager2.getInstance().checkStatus(bizName, dxTemplateVersion, templateItem);
    switch (status){
      case 1:
        loadCounts.put(templateItem.a, count + 1);
        break;
      case 2:
        // Stores the limit value current at that moment, so the next selectTemplate for this key
        // uses the fallback.
        loadCounts.put(templateItem.a, limit);
        break;
      default:break;
    }
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }
}

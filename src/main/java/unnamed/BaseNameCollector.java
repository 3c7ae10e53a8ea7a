/*
 * Name collector base that takes its priority from the shared default and, unless a subclass
 * overrides collectNames, adds no names.
 */
package unnamed;

import java.util.HashSet;

public abstract class BaseNameCollector extends NameCollectorBase {
   public int priority;

   public BaseNameCollector() {
      this.priority = NameCollectorBase.defaultPriority;
   }

   @Override
   public void collectNames(HashSet<String> names) {
   }
}

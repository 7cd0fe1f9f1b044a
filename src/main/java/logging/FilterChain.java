package logging;

import filter.Filter;
import util.CopyOnWriteList;

public final class FilterChain {

  CopyOnWriteList filters = new CopyOnWriteList(new Filter[0]);

  public FilterReply decide(Object event) {
    Filter[] filterArray = (Filter[]) filters.asArray();
    int len = filterArray.length;
    if (len > 0) {
      Filter filter = filterArray[0];
      // consulting an attached filter is not supported and fails with a NullPointerException
      throw null;
    }

    // With no filters attached, decide always answers NEUTRAL.
    return FilterReply.NEUTRAL;
  }


}

package logging;

import ch.qos.logback.core.filter.Filter;
import ch.qos.logback.core.util.COWArrayList;

public final class FilterChain {

  COWArrayList<Filter> filters = new COWArrayList<Filter>(new Filter[0]);

  public FilterReply decide(Object event) {
    Filter[] filterArray = filters.asTypedArray();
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

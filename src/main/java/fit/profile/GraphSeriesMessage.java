/*
 * Describes a graph_series message, number 99, through a static template built once at class load.
 * It holds an index, a series type, x and y limits, an x width and start, and x and y type codes,
 * then checksum and pad. The constructor forwards a Message3 to the superclass.
 */
package fit.profile;

public class GraphSeriesMessage extends Message3{
  
	protected static final Message3 graphSeries;
	static {
	  graphSeries = new Message3("graph_series", 99);
	  graphSeries.addField(new FieldDefinition2("index", 0, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
	  graphSeries.addField(new FieldDefinition2("type", 1, 132, 1.0D, 0.0D, "", false, BaseType.GRAPH_SERIES_TYPE));
	  graphSeries.addField(new FieldDefinition2("x_max", 2, 134, 1.0D, 0.0D, "", false, BaseType.UINT32));
	  graphSeries.addField(new FieldDefinition2("y_max", 3, 134, 1.0D, 0.0D, "", false, BaseType.UINT32));
	  graphSeries.addField(new FieldDefinition2("x_width", 4, 134, 1.0D, 0.0D, "", false, BaseType.UINT32));
	  // x_start is the only signed field in this message, declared SINT32 while the limits and
	  // width are UINT32.
	  graphSeries.addField(new FieldDefinition2("x_start", 5, 133, 1.0D, 0.0D, "", false, BaseType.SINT32));
	  graphSeries.addField(new FieldDefinition2("x_type", 6, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
	  graphSeries.addField(new FieldDefinition2("y_type", 7, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
	  graphSeries.addField(new FieldDefinition2("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
	  graphSeries.addField(new FieldDefinition2("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
	}
	
	
	public GraphSeriesMessage(Message3 message) {
		super(message);
	}

}

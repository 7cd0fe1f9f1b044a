/*
 * Defines the "exercise_benchmark_info" message, number 344, with an id, a one-rep maximum in kg,
 * and the trailing checksum and pad fields.
 */
package fit.profile;

public class ExerciseBenchmarkInfo extends Message3 {
    protected static final Message3 definition;
    static {
        definition = new Message3("exercise_benchmark_info", 344);
        definition.addField(new FieldDefinition2("exercise_benchmark_id", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        // Only this field passes 100.0 rather than 1.0 in the fourth slot, and it carries the kg
        // unit.
        definition.addField(new FieldDefinition2("one_rep_max", 1, 132, 100.0, 0.0, "kg", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
    public ExerciseBenchmarkInfo(Message3 m) {
        super(m);
    }
}

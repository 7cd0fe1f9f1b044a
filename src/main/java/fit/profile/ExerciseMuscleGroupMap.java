/*
 * Defines the "exercise_muscle_group_map" message, number 334, built once in a static block; it
 * pairs an exercise category and name with two muscle-group fields.
 */
package fit.profile;

public class ExerciseMuscleGroupMap extends Message3 {
    protected static final Message3 definition;
    static {
        definition = new Message3("exercise_muscle_group_map", 334);
        definition.addField(new FieldDefinition2("exercise_category", 0, 132, 1.0, 0.0, "", false, BaseType.EXERCISE_CATEGORY));
        // exercise_name is a plain UINT16, not an enumerated base type like the category above, so
        // its values get no named type here.
        definition.addField(new FieldDefinition2("exercise_name", 1, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("muscle_group", 2, 0, 1.0, 0.0, "", false, BaseType.MUSCLE_GROUP));
        definition.addField(new FieldDefinition2("primary_muscle_group", 3, 0, 1.0, 0.0, "", false, BaseType.MUSCLE_GROUP));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
    public ExerciseMuscleGroupMap(Message3 m) {
        super(m);
    }
}

/*
 * Pairs a message with its definition in two final fields that are set once in the package-private
 * constructor.
 */
package fit.profile;

public class MesgAndDefinition {
    private final DeveloperDataIdMesg message;
    private final MesgDefinition definition;

        MesgAndDefinition(DeveloperDataIdMesg message, MesgDefinition definition) {
            this.message = message;
            this.definition = definition;
        }
}

/*
 * Records which command a subclass encodes; its constructor sets the id once.
 */
package ancs;

/**
 * Common base of the commands exchanged with a device; each command starts with its command byte.
 */
public abstract class BaseCommand extends AncsCodec {
    public final CommandId commandId;

    protected BaseCommand(CommandId commandId) {
        this.commandId = commandId;
    }
}

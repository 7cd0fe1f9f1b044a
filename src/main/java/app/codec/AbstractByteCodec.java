package app.codec;

import logging.ContextAwareBase;

public abstract class AbstractByteCodec extends ContextAwareBase implements ByteCodec {
    /**
     * The only field here; no code in this class reads or writes it.
     */
    protected boolean opened;

    /**
     * The context is set later through setContext.
     */
    protected AbstractByteCodec() {
        super(null, null);
    }
}

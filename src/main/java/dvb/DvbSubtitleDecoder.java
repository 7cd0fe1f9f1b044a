/*
 * Adapts DvbParser to ExoPlayer's simple subtitle decoder. The constructor reads the subtitle
 * width and height as two big-endian ints from the first initialization entry, and decode passes
 * each packet to the parser and wraps the result in a SubtitleEvent.
 */
package dvb;

import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.List;

public final class DvbSubtitleDecoder extends SimpleSubtitleDecoder {
    private final DvbParser dvbParser;

    public DvbSubtitleDecoder(List<byte[]> initializationData) {
        super("DvbDecoder");
        ParsableByteArray sr = new ParsableByteArray(initializationData.get(0));
        int subtitleWidth = sr.readInt();
        int subtitleHeight = sr.readInt();
        this.dvbParser = new DvbParser(subtitleWidth, subtitleHeight);
    }



    @Override
    protected SubtitleEvent decode(byte[] programInfoPacket, int length, boolean submitProgramInfo) {
        // The parser is reset whenever submitProgramInfo is set, so that packet is parsed from a
        // fresh state.
        if (submitProgramInfo) {
            dvbParser.reset();
        }

        return new SubtitleEvent(dvbParser.parse(programInfoPacket, length));
    }


}
